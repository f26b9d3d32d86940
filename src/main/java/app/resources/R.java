package app.resources;

/**
 * Resource identifiers.
 */
public final class R {

  public static final class attr {
    public static int a = 0x7f040031;

    public static int b = 0x7f040187;

    public static int c = 0x7f040283;
    public static int d = 0x7f040285;
    public static int e = 0x7f040286;

    public static int f = 0x7f040288;
    public static int g = 0x7f040289;

    public static int h = 0x7f04028a;
    public static int i = 0x7f04028b;

    public static int j = 0x7f04028d;

    public static int k = 0x7f04028e;
    public static int l = 0x7f04028f;
    public static int m = 0x7f040300;
    public static int n = 0x7f040313;
    public static int o = 0x7f040314;
    public static int p = 0x7f040315;
    public static int q = 0x7f040346;
    public static int r = 0x7f040350;
    public static int s = 0x7f040351;
    public static int t = 0x7f04051e;
    public static int u = 0x7f040609;
  }

  public static final class bool {
    public static int a = 0x7f06067a;
    public static int b = 0x7f06067b;

    public static int c = 0x7f060827;

    public static int d = 0x7f06082a;
  }

  public static final class dimen {
    public static int a = 0x7f070074;
    public static int b = 0x7f070075;
    public static int c = 0x7f070076;
    public static int d = 0x7f070077;
    public static int e = 0x7f070078;
    public static int f = 0x7f070079;
    public static int g = 0x7f07007a;
    public static int h = 0x7f070469;
    public static int i = 0x7f07046a;
    public static int j = 0x7f07046b;
    public static int k = 0x7f07046c;
    public static int l = 0x7f07046d;
    public static int m = 0x7f07046e;
    public static int n = 0x7f07046f;
    public static int o = 0x7f070470;
    public static int p = 0x7f070471;
    public static int q = 0x7f070472;
    public static int r = 0x7f070473;
    public static int s = 0x7f070474;
    public static int t = 0x7f070475;
    public static int u = 0x7f070476;
    public static int v = 0x7f070477;
  }

  public static final class drawable {
    public static int a = 0x7f0801d3;
    public static int b = 0x7f0801d4;
    public static int c = 0x7f0801d5;
    public static int d = 0x7f0801d6;

    public static int e = 0x7f0801d7;
    public static int f = 0x7f0801d8;
    public static int g = 0x7f0801d9;

    public static int h = 0x7f0801da;
    public static int i = 0x7f0801dc;
    public static int j = 0x7f0801dd;
    public static int k = 0x7f0801de;
    public static int l = 0x7f0801df;
  }

  public static final class id {
    public static int a = 0x7f0a0012;
    public static int b = 0x7f0a0013;
    public static int c = 0x7f0a0014;
    public static int d = 0x7f0a0015;
    public static int e = 0x7f0a0016;

    public static int f = 0x7f0a0017;

    public static int g = 0x7f0a0018;
    public static int h = 0x7f0a0019;
    public static int i = 0x7f0a001a;
    public static int j = 0x7f0a001b;
    public static int k = 0x7f0a001c;
    public static int l = 0x7f0a001d;
    public static int m = 0x7f0a001e;
    public static int n = 0x7f0a001f;
    public static int o = 0x7f0a0020;
    public static int p = 0x7f0a0021;
    public static int q = 0x7f0a0022;
    public static int r = 0x7f0a0023;
    public static int s = 0x7f0a0024;
    public static int t = 0x7f0a0025;
    public static int u = 0x7f0a0026;
    public static int v = 0x7f0a0027;
    public static int w = 0x7f0a0028;
    public static int x = 0x7f0a0029;
    public static int y = 0x7f0a002a;
    public static int z = 0x7f0a002b;
    public static int A = 0x7f0a002c;
    public static int B = 0x7f0a002d;
    public static int C = 0x7f0a002e;
    public static int D = 0x7f0a002f;
    public static int E = 0x7f0a0030;
    public static int F = 0x7f0a0031;
    public static int G = 0x7f0a0032;
    public static int H = 0x7f0a003d;
    public static int I = 0x7f0a003f;
    public static int J = 0x7f0a0041;
    public static int K = 0x7f0a0048;
    public static int L = 0x7f0a004b;
    public static int M = 0x7f0a0064;
    public static int N = 0x7f0a007b;
    public static int O = 0x7f0a007d;
    public static int P = 0x7f0a00b5;
    public static int Q = 0x7f0a00ec;

    public static int R = 0x7f0a010c;
    public static int S = 0x7f0a0130;
    public static int T = 0x7f0a014c;
    public static int U = 0x7f0a014d;
    public static int V = 0x7f0a017a;
    public static int W = 0x7f0a017e;
    public static int X = 0x7f0a01b1;
    public static int Y = 0x7f0a01b9;
    public static int Z = 0x7f0a01ba;
    public static int a0 = 0x7f0a021c;
    public static int b0 = 0x7f0a021d;
    public static int c0 = 0x7f0a0220;
    public static int d0 = 0x7f0a0221;
    public static int e0 = 0x7f0a0222;
    public static int f0 = 0x7f0a0286;
    public static int g0 = 0x7f0a0288;
    public static int h0 = 0x7f0a0289;
    public static int i0 = 0x7f0a02d3;
    public static int j0 = 0x7f0a02e4;
    public static int k0 = 0x7f0a02e5;
    public static int l0 = 0x7f0a02e6;
    public static int m0 = 0x7f0a02e7;
    public static int n0 = 0x7f0a02eb;
    public static int o0 = 0x7f0a02ed;
    public static int p0 = 0x7f0a02ee;
    public static int q0 = 0x7f0a02ef;
    public static int r0 = 0x7f0a02f2;
    public static int s0 = 0x7f0a02f3;
    public static int t0 = 0x7f0a0305;
    public static int u0 = 0x7f0a0306;
    public static int v0 = 0x7f0a030d;
  }

  public static final class layout {
    public static int a = 0x7f0b000a;

    public static int b = 0x7f0b0049;
  }

  public static final class mipmap {
    public static int a = 0x7f0d0037;
    public static int b = 0x7f0d00a4;
    public static int c = 0x7f0d00a5;
    public static int d = 0x7f0d00a6;
    public static int e = 0x7f0d00a7;
    public static int f = 0x7f0d00a8;
    public static int g = 0x7f0d00a9;
  }

  public static final class string {
    public static int a = 0x7f130048;
    public static int b = 0x7f130174;
  }

  public static final class style {
    public static int a = 0x7f140221;

    public static int b = 0x7f140222;

    public static int c = 0x7f140223;

    public static int d = 0x7f140224;
    public static int e = 0x7f140225;
    public static int f = 0x7f1403b5;
    public static int g = 0x7f1403b6;
    public static int h = 0x7f140508;
  }

  public static final class styleable {
    public static int a[] = {0x010101a5, 0x0101031f, 0x01010647, 0x7f040031, 0x7f040301};
    public static int b = 0;
    public static int c = 1;
    public static int d = 2;
    public static int e = 3;
    public static int f = 4;
    public static int g[] = {0x7f040300, 0x7f04051e};
    public static int h = 0;
    public static int i = 1;
    public static int j[] = {
      0x010100b3, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f040346, 0x7f040350, 0x7f040351
    };
    public static int k = 0;
    public static int l = 1;
    public static int m = 2;
    public static int n = 3;
    public static int o = 4;
    public static int p = 5;
    public static int q = 6;
    public static int r[] = {
      0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c
    };
    public static int s = 0;
    public static int t = 1;
    public static int u = 2;
    public static int v = 3;
    public static int w = 4;
    public static int x = 5;
    public static int y = 6;
    public static int z = 7;
    public static int A[] = {
      0x01010532,
      0x01010533,
      0x0101053f,
      0x0101056f,
      0x01010570,
      0x7f040283,
      0x7f04028d,
      0x7f04028e,
      0x7f04028f,
      0x7f040609
    };
    public static int B = 0;
    public static int C = 1;
    public static int D = 2;
    public static int E = 3;
    public static int F = 4;
    public static int G = 5;
    public static int H = 6;
    public static int I = 7;
    public static int J = 8;
    public static int K = 9;
    public static int L[] = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
      0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static int M = 0;
    public static int N = 1;
    public static int O = 2;
    public static int P = 3;
    public static int Q = 4;
    public static int R = 5;
    public static int S = 6;
    public static int T = 7;
    public static int U = 8;
    public static int V = 9;
    public static int W = 10;
    public static int X = 11;
    public static int Y[] = {0x010101a5, 0x01010514};
    public static int Z = 0;
    public static int a0 = 1;
  }
}
