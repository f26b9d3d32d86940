/*
 * Holds integer resource identifiers grouped into nested classes by kind, so other code can refer
 * to them by field name instead of by literal value. Every scalar field is public, static and not
 * final, so its value is read at run time rather than inlined, and it cannot serve as a switch
 * case label. Styleable pairs five attribute arrays with runs of index constants, each run
 * counting from zero up to one less than the length of an array.
 */
package app.res2;

public final class ResourceIds
{

    /**
     * Several of these values reappear as literals in the Styleable arrays: attrAlpha in
     * themeAttrs, attrGamma through attrTheta in colorAttrs, and attrBeta and attrIota through
     * attrMu in sizeAttrs. Editing a value here does not change those arrays.
     */
    public static final class Attributes
    {

        public static int
            attrAlpha = 0x7f040031,
            attrBeta = 0x7f040283,
            attrGamma = 0x7f040285,
            attrDelta = 0x7f040286,
            attrEpsilon = 0x7f040288,
            attrZeta = 0x7f040289,
            attrEta = 0x7f04028a,
            attrTheta = 0x7f04028b,
            attrIota = 0x7f04028d,
            attrKappa = 0x7f04028e,
            attrLambda = 0x7f04028f,
            attrMu = 0x7f040609;

    }

    public static final class Booleans
    {

        public static int
            boolFirst = 0x7f06067a,
            boolSecond = 0x7f06067b,
            boolThird = 0x7f060827,
            boolFourth = 0x7f06082a;

    }

    /**
     * dimenAlpha to dimenEta and dimenTheta to dimenChi form two runs of consecutive values.
     */
    public static final class Dimens
    {

        public static int
            dimenAlpha = 0x7f070074,
            dimenBeta = 0x7f070075,
            dimenGamma = 0x7f070076,
            dimenDelta = 0x7f070077,
            dimenEpsilon = 0x7f070078,
            dimenZeta = 0x7f070079,
            dimenEta = 0x7f07007a,
            dimenTheta = 0x7f070469,
            dimenIota = 0x7f07046a,
            dimenKappa = 0x7f07046b,
            dimenLambda = 0x7f07046c,
            dimenMu = 0x7f07046d,
            dimenNu = 0x7f07046e,
            dimenXi = 0x7f07046f,
            dimenOmicron = 0x7f070470,
            dimenPi = 0x7f070471,
            dimenRho = 0x7f070472,
            dimenSigma = 0x7f070473,
            dimenTau = 0x7f070474,
            dimenUpsilon = 0x7f070475,
            dimenPhi = 0x7f070476,
            dimenChi = 0x7f070477;

    }

    /**
     * Values are consecutive from drawableAlpha to drawableTheta, then skip one before
     * drawableIota.
     */
    public static final class Drawables
    {

        public static int
            drawableAlpha = 0x7f0801d3,
            drawableBeta = 0x7f0801d4,
            drawableGamma = 0x7f0801d5,
            drawableDelta = 0x7f0801d6,
            drawableEpsilon = 0x7f0801d7,
            drawableZeta = 0x7f0801d8,
            drawableEta = 0x7f0801d9,
            drawableTheta = 0x7f0801da,
            drawableIota = 0x7f0801dc,
            drawableKappa = 0x7f0801dd,
            drawableLambda = 0x7f0801de,
            drawableMu = 0x7f0801df;

    }

    /**
     * viewIdA through viewIdZ run consecutively from 0x7f0a0012 to 0x7f0a002b, and viewIdCapA
     * through viewIdCapG continue to 0x7f0a0032. Later entries jump in irregular steps.
     */
    public static final class Ids
    {

        public static int
            viewIdCapA = 0x7f0a002c,
            viewIdCapB = 0x7f0a002d,
            viewIdCapC = 0x7f0a002e,
            viewIdCapD = 0x7f0a002f,
            viewIdCapE = 0x7f0a0030,
            viewIdCapF = 0x7f0a0031,
            viewIdCapG = 0x7f0a0032,
            viewIdCapH = 0x7f0a003d,
            viewIdCapI = 0x7f0a003f,
            viewIdCapJ = 0x7f0a0041,
            viewIdCapK = 0x7f0a0048,
            viewIdCapL = 0x7f0a004b,
            viewIdCapM = 0x7f0a0064,
            viewIdCapN = 0x7f0a007b,
            viewIdCapO = 0x7f0a00b5,
            viewIdCapP = 0x7f0a00ec,
            viewIdCapQ = 0x7f0a0130,
            viewIdCapR = 0x7f0a014c,
            viewIdCapS = 0x7f0a014d,
            viewIdCapT = 0x7f0a017a,
            viewIdCapU = 0x7f0a017e,
            viewIdCapV = 0x7f0a01b9,
            viewIdCapW = 0x7f0a01ba,
            viewIdCapX = 0x7f0a021d,
            viewIdCapY = 0x7f0a0220,
            viewIdCapZ = 0x7f0a0221,
            viewIdA = 0x7f0a0012,
            viewIdA0 = 0x7f0a0222,
            viewIdB = 0x7f0a0013,
            viewIdB0 = 0x7f0a0288,
            viewIdC = 0x7f0a0014,
            viewIdC0 = 0x7f0a0289,
            viewIdD = 0x7f0a0015,
            viewIdD0 = 0x7f0a02e4,
            viewIdE = 0x7f0a0016,
            viewIdE0 = 0x7f0a02e5,
            viewIdF = 0x7f0a0017,
            viewIdF0 = 0x7f0a02e6,
            viewIdG = 0x7f0a0018,
            viewIdG0 = 0x7f0a02e7,
            viewIdH = 0x7f0a0019,
            viewIdH0 = 0x7f0a02eb,
            viewIdI = 0x7f0a001a,
            viewIdI0 = 0x7f0a02ed,
            viewIdJ = 0x7f0a001b,
            viewIdJ0 = 0x7f0a02ee,
            viewIdK = 0x7f0a001c,
            viewIdK0 = 0x7f0a02ef,
            viewIdL = 0x7f0a001d,
            viewIdL0 = 0x7f0a02f2,
            viewIdM = 0x7f0a001e,
            viewIdM0 = 0x7f0a02f3,
            viewIdN = 0x7f0a001f,
            viewIdN0 = 0x7f0a0305,
            viewIdO = 0x7f0a0020,
            viewIdO0 = 0x7f0a0306,
            viewIdP = 0x7f0a0021,
            viewIdQ = 0x7f0a0022,
            viewIdR = 0x7f0a0023,
            viewIdS = 0x7f0a0024,
            viewIdT = 0x7f0a0025,
            viewIdU = 0x7f0a0026,
            viewIdV = 0x7f0a0027,
            viewIdW = 0x7f0a0028,
            viewIdX = 0x7f0a0029,
            viewIdY = 0x7f0a002a,
            viewIdZ = 0x7f0a002b;

    }

    public static final class Integers
    {

        public static int
            integerAlpha = 0x7f0b0049;

    }

    public static final class Layouts
    {

        public static int
            layoutAlpha = 0x7f0d0037,
            layoutBeta = 0x7f0d00a4,
            layoutGamma = 0x7f0d00a5,
            layoutDelta = 0x7f0d00a6,
            layoutEpsilon = 0x7f0d00a7,
            layoutZeta = 0x7f0d00a8,
            layoutEta = 0x7f0d00a9;

    }

    public static final class Plurals
    {

        public static int
            pluralAlpha = 0x7f130174;

    }

    public static final class Strings
    {

        public static int
            stringAlpha = 0x7f140221,
            stringBeta = 0x7f140222,
            stringGamma = 0x7f140223,
            stringDelta = 0x7f140224,
            stringEpsilon = 0x7f140225,
            stringZeta = 0x7f1403b5,
            stringEta = 0x7f1403b6;

    }

    public static final class Styleable
    {

        /**
         * Fields without an initializer default to zero, so a new run starts at indexCapB,
         * indexCapO, indexSmallB, indexSmallH and indexSmallQ. These runs hold 12, 2, 5, 8 and 10
         * constants, matching the lengths of layoutAttrs, borderAttrs, themeAttrs, colorAttrs and
         * sizeAttrs. For example, indexSmallQ is 0 and indexZ is 9, the last slot of the ten-entry
         * sizeAttrs.
         */
        public static int
            indexCapB,
            indexC = 1,
            indexD = 2,
            indexE = 3,
            indexF = 4,
            indexG = 5,
            indexH = 6,
            indexI = 7,
            indexJ = 8,
            indexK = 9,
            indexL = 10,
            indexM = 11,
            indexCapO,
            indexP = 1,
            indexSmallB,
            indexSmallC = 1,
            indexSmallD = 2,
            indexSmallE = 3,
            indexSmallF = 4,
            indexSmallH,
            indexSmallI = 1,
            indexSmallJ = 2,
            indexSmallK = 3,
            indexSmallL = 4,
            indexSmallM = 5,
            indexSmallN = 6,
            indexSmallO = 7,
            indexSmallQ,
            indexR = 1,
            indexS = 2,
            indexT = 3,
            indexU = 4,
            indexV = 5,
            indexW = 6,
            indexX = 7,
            indexY = 8,
            indexZ = 9;
        /**
         * Values ascend, as in every array here. Inserting an entry shifts the position of each
         * later one, so the five-constant run from indexSmallB to indexSmallF would need
         * renumbering.
         */
        public static int themeAttrs[] = {
            0x10101a5, 0x101031f, 0x1010647, 0x7f040031, 0x7f040301
        };
        /**
         * Holds attrGamma through attrTheta plus 0x7f040287 and 0x7f04028c, which have no named
         * field in Attributes. Its eight entries match indexSmallH through indexSmallO.
         */
        public static int colorAttrs[] = {
            0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c
        };
        /**
         * Its last five entries are attrBeta, attrIota, attrKappa, attrLambda and attrMu. Its ten
         * entries match indexSmallQ through indexZ.
         */
        public static int sizeAttrs[] = {
            0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f040283, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040609
        };
        /**
         * Its twelve entries match indexCapB through indexM, 0 to 11.
         */
        public static int layoutAttrs[] = {
            0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513
        };
        /**
         * Its first value, 0x10101a5, is also the first in themeAttrs. Its two entries match
         * indexCapO and indexP.
         */
        public static int borderAttrs[] = {
            0x10101a5, 0x1010514
        };
    }
}
