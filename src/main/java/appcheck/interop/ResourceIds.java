/*
 * Holds integer resource identifiers with no behaviour, one nested class for each kind, followed
 * by arrays of attribute ids and by index positions into such arrays. Within each nested id class
 * the values rise in declaration order, and the ranges of the nine id classes do not overlap.
 * Several array entries repeat AttrIds values as literals, and others match no field in this file.
 */
package appcheck.interop;

public final class ResourceIds {

  /**
   * These fields are public static but not final, so they are not compile-time constants: they
   * cannot serve as switch case labels, and any code can reassign them.
   */
  public static final class AttrIds {
    /**
     * Equals the fourth entry of styleableA, which is the only entry of that array that also has a
     * field here.
     */
    public static int attrA = 2130968625;

    public static int attrB = 2130968736;

    public static int attrC = 2130968809;

    public static int attrD = 2130968897;

    public static int attrE = 2130968967;

    public static int attrF = 2130969219;

    /**
     * styleableR repeats attrG to attrL as literals, so changing a value here does not update that
     * array.
     */
    public static int attrG = 2130969221;

    public static int attrH = 2130969222;

    public static int attrI = 2130969224;

    public static int attrJ = 2130969225;

    public static int attrK = 2130969226;

    public static int attrL = 2130969227;

    /**
     * attrF, attrM, attrN, attrO and attrUpperA are repeated as the last five literals of
     * styleableUpperA.
     */
    public static int attrM = 2130969229;

    public static int attrN = 2130969230;

    /**
     * Between attrH and attrI, 2130969223 has no field, although styleableR contains it.
     */
    public static int attrO = 2130969231;

    public static int attrP = 2130969284;

    public static int attrQ = 2130969285;

    /**
     * attrR and attrZ are the two literals of styleableG.
     */
    public static int attrR = 2130969344;

    /**
     * attrS through attrX reappear in the same order as the last six entries of styleableJ.
     */
    public static int attrS = 2130969363;

    public static int attrT = 2130969364;

    public static int attrU = 2130969365;

    public static int attrV = 2130969414;

    public static int attrW = 2130969424;

    public static int attrX = 2130969425;

    public static int attrY = 2130969744;

    public static int attrZ = 2130969886;

    public static int attrUpperA = 2130970121;
  }

  /**
   * boolA to boolK step by one from 2131099781 to 2131099791, and boolL to boolO sit higher with
   * gaps; every value stays below the smallest in DimenIds.
   */
  public static final class BoolIds {
    public static int boolA = 2131099781;

    public static int boolB = 2131099782;

    public static int boolC = 2131099783;

    public static int boolD = 2131099784;

    public static int boolE = 2131099785;

    public static int boolF = 2131099786;

    public static int boolG = 2131099787;

    public static int boolH = 2131099788;

    public static int boolI = 2131099789;

    public static int boolJ = 2131099790;

    public static int boolK = 2131099791;

    public static int boolL = 2131101306;

    public static int boolM = 2131101307;

    public static int boolN = 2131101735;

    public static int boolO = 2131101738;
  }

  /**
   * Two consecutive runs: dimenA to dimenG cover 2131165300 to 2131165306, and dimenH to dimenV
   * cover 2131166313 to 2131166327.
   */
  public static final class DimenIds {
    public static int dimenA = 2131165300;

    public static int dimenB = 2131165301;

    public static int dimenC = 2131165302;

    public static int dimenD = 2131165303;

    public static int dimenE = 2131165304;

    public static int dimenF = 2131165305;

    public static int dimenG = 2131165306;

    public static int dimenH = 2131166313;

    public static int dimenI = 2131166314;

    public static int dimenJ = 2131166315;

    public static int dimenK = 2131166316;

    public static int dimenL = 2131166317;

    public static int dimenM = 2131166318;

    public static int dimenN = 2131166319;

    public static int dimenO = 2131166320;

    public static int dimenP = 2131166321;

    public static int dimenQ = 2131166322;

    public static int dimenR = 2131166323;

    public static int dimenS = 2131166324;

    public static int dimenT = 2131166325;

    public static int dimenU = 2131166326;

    public static int dimenV = 2131166327;
  }

  /**
   * Values are mostly consecutive; in the last run the only skipped value is 2131231195, between
   * drawableUpperC and drawableUpperD.
   */
  public static final class DrawableIds {
    public static int drawableA = 2131230888;

    public static int drawableB = 2131230889;

    public static int drawableC = 2131230890;

    public static int drawableD = 2131230891;

    public static int drawableE = 2131230892;

    public static int drawableF = 2131230893;

    public static int drawableG = 2131230894;

    public static int drawableH = 2131230895;

    public static int drawableI = 2131230896;

    public static int drawableJ = 2131230897;

    public static int drawableK = 2131230898;

    public static int drawableL = 2131230899;

    public static int drawableM = 2131230900;

    public static int drawableN = 2131230901;

    public static int drawableO = 2131230902;

    public static int drawableP = 2131230903;

    public static int drawableQ = 2131230904;

    public static int drawableR = 2131230905;

    public static int drawableS = 2131230906;

    public static int drawableT = 2131230933;

    public static int drawableU = 2131230934;

    public static int drawableV = 2131231187;

    public static int drawableW = 2131231188;

    public static int drawableX = 2131231189;

    public static int drawableY = 2131231190;

    public static int drawableZ = 2131231191;

    public static int drawableUpperA = 2131231192;

    public static int drawableUpperB = 2131231193;

    public static int drawableUpperC = 2131231194;

    public static int drawableUpperD = 2131231196;

    public static int drawableUpperE = 2131231197;

    public static int drawableUpperF = 2131231198;

    public static int drawableUpperG = 2131231199;
  }

  /**
   * This is the largest class here: idA to idUpperG run consecutively from 2131361810 to
   * 2131361842, and after that the values climb with irregular gaps up to idUpperD0.
   */
  public static final class IdIds {
    public static int idA = 2131361810;

    public static int idB = 2131361811;

    public static int idC = 2131361812;

    public static int idD = 2131361813;

    public static int idE = 2131361814;

    public static int idF = 2131361815;

    public static int idG = 2131361816;

    public static int idH = 2131361817;

    public static int idI = 2131361818;

    public static int idJ = 2131361819;

    public static int idK = 2131361820;

    public static int idL = 2131361821;

    public static int idM = 2131361822;

    public static int idN = 2131361823;

    public static int idO = 2131361824;

    public static int idP = 2131361825;

    public static int idQ = 2131361826;

    public static int idR = 2131361827;

    public static int idS = 2131361828;

    public static int idT = 2131361829;

    public static int idU = 2131361830;

    public static int idV = 2131361831;

    public static int idW = 2131361832;

    public static int idX = 2131361833;

    public static int idY = 2131361834;

    public static int idZ = 2131361835;

    public static int idUpperA = 2131361836;

    public static int idUpperB = 2131361837;

    public static int idUpperC = 2131361838;

    public static int idUpperD = 2131361839;

    public static int idUpperE = 2131361840;

    public static int idUpperF = 2131361841;

    public static int idUpperG = 2131361842;

    public static int idUpperH = 2131361853;

    public static int idUpperI = 2131361855;

    public static int idUpperJ = 2131361857;

    public static int idUpperK = 2131361864;

    public static int idUpperL = 2131361867;

    public static int idUpperM = 2131361872;

    public static int idUpperN = 2131361873;

    public static int idUpperO = 2131361892;

    public static int idUpperP = 2131361898;

    public static int idUpperQ = 2131361915;

    public static int idUpperR = 2131361917;

    public static int idUpperS = 2131361973;

    public static int idUpperT = 2131362014;

    public static int idUpperU = 2131362028;

    public static int idUpperV = 2131362060;

    public static int idUpperW = 2131362096;

    public static int idUpperX = 2131362124;

    public static int idUpperY = 2131362125;

    public static int idUpperZ = 2131362126;

    /**
     * Names take a 0 suffix after idUpperZ, but values keep rising from idUpperZ, so the suffix
     * does not start a new numeric range.
     */
    public static int idA0 = 2131362170;

    public static int idB0 = 2131362174;

    public static int idC0 = 2131362225;

    public static int idD0 = 2131362230;

    public static int idE0 = 2131362233;

    public static int idF0 = 2131362234;

    public static int idG0 = 2131362332;

    public static int idH0 = 2131362333;

    public static int idI0 = 2131362336;

    public static int idJ0 = 2131362337;

    public static int idK0 = 2131362338;

    public static int idL0 = 2131362438;

    public static int idM0 = 2131362440;

    public static int idN0 = 2131362441;

    public static int idO0 = 2131362514;

    public static int idP0 = 2131362515;

    public static int idQ0 = 2131362532;

    public static int idR0 = 2131362533;

    public static int idS0 = 2131362534;

    public static int idT0 = 2131362535;

    public static int idU0 = 2131362539;

    public static int idV0 = 2131362541;

    public static int idW0 = 2131362542;

    public static int idX0 = 2131362543;

    public static int idY0 = 2131362546;

    public static int idZ0 = 2131362547;

    public static int idUpperA0 = 2131362565;

    public static int idUpperB0 = 2131362566;

    public static int idUpperC0 = 2131362573;

    public static int idUpperD0 = 2131362659;
  }

  /**
   * Only two entries, 63 apart.
   */
  public static final class LayoutIds {
    public static int layoutA = 2131427338;

    public static int layoutB = 2131427401;
  }

  /**
   * mipmapA stands alone, and mipmapB to mipmapG run consecutively from 2131558564 to 2131558569.
   */
  public static final class MipmapIds {
    public static int mipmapA = 2131558455;

    public static int mipmapB = 2131558564;

    public static int mipmapC = 2131558565;

    public static int mipmapD = 2131558566;

    public static int mipmapE = 2131558567;

    public static int mipmapF = 2131558568;

    public static int mipmapG = 2131558569;
  }

  /**
   * stringA to stringR run consecutively from 2131951680 to 2131951697, and stringS is 291 higher.
   */
  public static final class StringIds {
    public static int stringA = 2131951680;

    public static int stringB = 2131951681;

    public static int stringC = 2131951682;

    public static int stringD = 2131951683;

    public static int stringE = 2131951684;

    public static int stringF = 2131951685;

    public static int stringG = 2131951686;

    public static int stringH = 2131951687;

    public static int stringI = 2131951688;

    public static int stringJ = 2131951689;

    public static int stringK = 2131951690;

    public static int stringL = 2131951691;

    public static int stringM = 2131951692;

    public static int stringN = 2131951693;

    public static int stringO = 2131951694;

    public static int stringP = 2131951695;

    public static int stringQ = 2131951696;

    public static int stringR = 2131951697;

    public static int stringS = 2131951988;
  }

  /**
   * Three runs by value: styleA to styleE are consecutive, styleF and styleG are adjacent, and
   * styleH stands alone.
   */
  public static final class StyleIds {
    public static int styleA = 2132017697;

    public static int styleB = 2132017698;

    public static int styleC = 2132017699;

    public static int styleD = 2132017700;

    public static int styleE = 2132017701;

    public static int styleF = 2132018101;

    public static int styleG = 2132018102;

    public static int styleH = 2132018440;
  }

  /** Attribute sets and the indices of their attributes. */
  public static final class StyleableIds {
    /**
     * Fields are sorted by name, not by group. Each field without an initializer holds Java's
     * default 0 and opens a new run of consecutive indices, and the runs interleave. This run,
     * styleableIndexUpperB to styleableIndexUpperK, counts 0 to 9, which is ten positions, the
     * same count as the entries of styleableUpperA.
     */
    public static int styleableIndexUpperB;

    public static int styleableIndexUpperC = 1;

    public static int styleableIndexUpperD = 2;

    public static int styleableIndexUpperE = 3;

    public static int styleableIndexUpperF = 4;

    public static int styleableIndexUpperG = 5;

    public static int styleableIndexUpperH = 6;

    public static int styleableIndexUpperI = 7;

    public static int styleableIndexUpperJ = 8;

    public static int styleableIndexUpperK = 9;

    /**
     * Opens a second run, 0 to 11 through styleableIndexUpperX; its twelve positions match the
     * twelve entries of styleableL.
     */
    public static int styleableIndexUpperM;

    public static int styleableIndexUpperN = 1;

    public static int styleableIndexUpperO = 2;

    public static int styleableIndexUpperP = 3;

    public static int styleableIndexUpperQ = 4;

    public static int styleableIndexUpperR = 5;

    public static int styleableIndexUpperS = 6;

    public static int styleableIndexUpperT = 7;

    public static int styleableIndexUpperU = 8;

    public static int styleableIndexUpperV = 9;

    public static int styleableIndexUpperW = 10;

    public static int styleableIndexUpperX = 11;

    /**
     * styleableIndexUpperZ and styleableIndexA0 form a two-position run, 0 and 1; styleableG and
     * styleableY each have two entries.
     */
    public static int styleableIndexUpperZ;

    public static int styleableIndexA0 = 1;

    /**
     * styleableIndexB to styleableIndexF give 0 to 4, five positions like the five entries of
     * styleableA. The C0, D0 and E0 fields declared between them form a separate run.
     */
    public static int styleableIndexB;

    public static int styleableIndexC = 1;

    /**
     * Opens a three-position run, 0 to 2, with styleableIndexD0 and styleableIndexE0; styleableB0
     * and styleableF0 each hold three entries.
     */
    public static int styleableIndexC0;

    public static int styleableIndexD = 2;

    public static int styleableIndexD0 = 1;

    public static int styleableIndexE = 3;

    public static int styleableIndexE0 = 2;

    public static int styleableIndexF = 4;

    /**
     * styleableIndexG0, H0 and I0 form another run from 0 to 2, interleaved with the 0-to-1 run of
     * styleableIndexH and styleableIndexI.
     */
    public static int styleableIndexG0;

    public static int styleableIndexH;

    public static int styleableIndexH0 = 1;

    public static int styleableIndexI = 1;

    public static int styleableIndexI0 = 2;

    /**
     * styleableIndexK to styleableIndexQ count 0 to 6, seven positions, as many as styleableJ
     * holds.
     */
    public static int styleableIndexK;

    public static int styleableIndexL = 1;

    public static int styleableIndexM = 2;

    public static int styleableIndexN = 3;

    public static int styleableIndexO = 4;

    public static int styleableIndexP = 5;

    public static int styleableIndexQ = 6;

    /**
     * styleableIndexS to styleableIndexZ count 0 to 7, eight positions, as many as styleableR
     * holds.
     */
    public static int styleableIndexS;

    public static int styleableIndexT = 1;

    public static int styleableIndexU = 2;

    public static int styleableIndexV = 3;

    public static int styleableIndexW = 4;

    public static int styleableIndexX = 5;

    public static int styleableIndexY = 6;

    public static int styleableIndexZ = 7;

    /**
     * Entry order matters because an index field names a position in an array: inserting an entry
     * shifts every later position by one. This array mixes attrA with values found in no id class
     * here, and its first value also begins styleableY.
     */
    public static int[] styleableA = {16843173, 16843551, 16844359, 2130968625, 2130969345};

    public static int[] styleableG = {2130969344, 2130969886};

    /**
     * After the first value, the entries are attrS through attrX in rising order.
     */
    public static int[] styleableJ = {16842931, 2130969363, 2130969364, 2130969365, 2130969414, 2130969424, 2130969425};

    /**
     * Eight ascending literals from 2130969221 to 2130969228; six equal attrG to attrL, and two
     * have no AttrIds field.
     */
    public static int[] styleableR = {2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
        2130969228};

    /**
     * Five values below the whole AttrIds range, followed by attrF, attrM, attrN, attrO and
     * attrUpperA.
     */
    public static int[] styleableUpperA = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969219, 2130969229, 2130969230,
        2130969231, 2130970121};

    /**
     * None of these twelve values matches any id field in this file.
     */
    public static int[] styleableL = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051};

    /**
     * Shares its first value with styleableA.
     */
    public static int[] styleableY = {16843173, 16844052};

    /**
     * Holds attrC, attrP and attrQ as literals, in rising order.
     */
    public static int[] styleableB0 = {2130968809, 2130969284, 2130969285};

    /**
     * Holds attrB, attrD and attrY as literals, in rising order.
     */
    public static int[] styleableF0 = {2130968736, 2130968897, 2130969744};
  }
}
