/*
 * Holds fixed integer identifiers in three static nested holders. Each field stores one literal
 * hex value and is read directly, as in ResourceIds.PrimaryIds.id_7f0603b8; nothing here computes,
 * checks or looks anything up. The holders split by the upper sixteen bits of their values:
 * PrimaryIds values all begin 0x7f06, SecondaryIds values 0x7f07, and the lone SingleIds value
 * 0x7f13. Every field is a mutable static, so the whole process shares one copy of each value and
 * sees any reassignment made anywhere.
 */
package app.res;

/**
 * Declared final and given no members of its own, the outer class only groups the three holders
 * under one name. Java supplies a default constructor because none is written, but an instance
 * would carry no state, since every field in the nested holders is static.
 */
final public class ResourceIds {

    /**
     * Holds 512 identifiers, every one between 0x7f06039e and 0x7f060641. Declaration order is not
     * numeric order: fields come in runs of ten, later nine, then ten again, and each run cuts
     * across the whole range. Each column mostly rises by one from run to run. All values sit
     * below 0x7fffffff, so they are positive ints, and signed comparison or sorting orders them
     * exactly as their hex digits do. Being a static nested class, this holder runs its static
     * initializer on first access, independently of the other two holders.
     */
    final public static class PrimaryIds {
        /**
         * Each field name repeats the hex digits of the literal it holds, so a name that drifted
         * from its value would send callers a different number than the name shows. Worked
         * example: 0x7f0603b8 is 2131100600 in decimal, which is what a log or debugger prints;
         * value & 0xffff gives 0x03b8 = 952, and value >>> 16 gives 0x7f06. Because the field is
         * public static but not final, it is not a compile-time constant: other classes read it at
         * run time instead of inlining it, and it cannot be a switch case label.
         */
        public static int id_7f0603b8 = 0x7f0603b8;
        public static int id_7f0603f2 = 0x7f0603f2;
        public static int id_7f06047b = 0x7f06047b;
        public static int id_7f0604b9 = 0x7f0604b9;
        public static int id_7f060527 = 0x7f060527;
        public static int id_7f060560 = 0x7f060560;
        public static int id_7f060594 = 0x7f060594;
        public static int id_7f0605c8 = 0x7f0605c8;
        public static int id_7f0605fc = 0x7f0605fc;
        /**
         * This column starts at 0x7f060630 and rises by one per run for eighteen runs, reaching
         * 0x7f060641, the largest value in the holder, and then stops. From that point on, the
         * runs carry one field fewer.
         */
        public static int id_7f060630 = 0x7f060630;
        /**
         * The second run repeats the first run's ten columns, each raised by one: 0x7f0603b8
         * becomes 0x7f0603b9 and 0x7f060630 becomes 0x7f060631. Placement in the list has no
         * effect on any value. A field's position tells nothing about its size; only its literal
         * does.
         */
        public static int id_7f0603b9 = 0x7f0603b9;
        public static int id_7f0603f3 = 0x7f0603f3;
        public static int id_7f06047c = 0x7f06047c;
        public static int id_7f0604ba = 0x7f0604ba;
        public static int id_7f060528 = 0x7f060528;
        public static int id_7f060561 = 0x7f060561;
        public static int id_7f060595 = 0x7f060595;
        public static int id_7f0605c9 = 0x7f0605c9;
        public static int id_7f0605fd = 0x7f0605fd;
        public static int id_7f060631 = 0x7f060631;
        public static int id_7f0603ba = 0x7f0603ba;
        public static int id_7f0603f4 = 0x7f0603f4;
        public static int id_7f06047d = 0x7f06047d;
        public static int id_7f0604bb = 0x7f0604bb;
        public static int id_7f060529 = 0x7f060529;
        public static int id_7f060562 = 0x7f060562;
        public static int id_7f060596 = 0x7f060596;
        public static int id_7f0605ca = 0x7f0605ca;
        public static int id_7f0605fe = 0x7f0605fe;
        public static int id_7f060632 = 0x7f060632;
        /**
         * Column steps are not always one. Between this run and the one above, the first column
         * jumps from 0x7f0603ba to 0x7f0603be, and the fourth column jumps from 0x7f0604bb to
         * 0x7f0604f0 (0x4f0 − 0x4bb = 53). The other columns still step by one.
         */
        public static int id_7f0603be = 0x7f0603be;
        public static int id_7f0603f5 = 0x7f0603f5;
        public static int id_7f06047e = 0x7f06047e;
        public static int id_7f0604f0 = 0x7f0604f0;
        public static int id_7f06052a = 0x7f06052a;
        public static int id_7f060563 = 0x7f060563;
        public static int id_7f060597 = 0x7f060597;
        public static int id_7f0605cb = 0x7f0605cb;
        public static int id_7f0605ff = 0x7f0605ff;
        public static int id_7f060633 = 0x7f060633;
        public static int id_7f0603bf = 0x7f0603bf;
        public static int id_7f0603f6 = 0x7f0603f6;
        public static int id_7f06047f = 0x7f06047f;
        public static int id_7f0604f1 = 0x7f0604f1;
        public static int id_7f06052b = 0x7f06052b;
        public static int id_7f060564 = 0x7f060564;
        public static int id_7f060598 = 0x7f060598;
        public static int id_7f0605cc = 0x7f0605cc;
        public static int id_7f060600 = 0x7f060600;
        public static int id_7f060634 = 0x7f060634;
        public static int id_7f0603c0 = 0x7f0603c0;
        public static int id_7f0603f7 = 0x7f0603f7;
        public static int id_7f060480 = 0x7f060480;
        public static int id_7f0604f2 = 0x7f0604f2;
        public static int id_7f06052c = 0x7f06052c;
        public static int id_7f060565 = 0x7f060565;
        public static int id_7f060599 = 0x7f060599;
        public static int id_7f0605cd = 0x7f0605cd;
        public static int id_7f060601 = 0x7f060601;
        public static int id_7f060635 = 0x7f060635;
        public static int id_7f0603c1 = 0x7f0603c1;
        public static int id_7f0603f8 = 0x7f0603f8;
        public static int id_7f060481 = 0x7f060481;
        public static int id_7f0604f3 = 0x7f0604f3;
        public static int id_7f06052d = 0x7f06052d;
        public static int id_7f060566 = 0x7f060566;
        public static int id_7f06059a = 0x7f06059a;
        public static int id_7f0605ce = 0x7f0605ce;
        public static int id_7f060602 = 0x7f060602;
        public static int id_7f060636 = 0x7f060636;
        public static int id_7f0603c2 = 0x7f0603c2;
        public static int id_7f0603f9 = 0x7f0603f9;
        public static int id_7f060482 = 0x7f060482;
        public static int id_7f0604f4 = 0x7f0604f4;
        /**
         * The fifth column jumps here from 0x7f06052d to 0x7f060533, a step of six, while the
         * other nine columns of the run each rise by one as before.
         */
        public static int id_7f060533 = 0x7f060533;
        public static int id_7f060567 = 0x7f060567;
        public static int id_7f06059b = 0x7f06059b;
        public static int id_7f0605cf = 0x7f0605cf;
        public static int id_7f060603 = 0x7f060603;
        public static int id_7f060637 = 0x7f060637;
        public static int id_7f0603c3 = 0x7f0603c3;
        public static int id_7f0603fa = 0x7f0603fa;
        public static int id_7f060483 = 0x7f060483;
        public static int id_7f0604f5 = 0x7f0604f5;
        public static int id_7f060534 = 0x7f060534;
        public static int id_7f060568 = 0x7f060568;
        public static int id_7f06059c = 0x7f06059c;
        public static int id_7f0605d0 = 0x7f0605d0;
        public static int id_7f060604 = 0x7f060604;
        public static int id_7f060638 = 0x7f060638;
        public static int id_7f0603c4 = 0x7f0603c4;
        public static int id_7f0603fb = 0x7f0603fb;
        public static int id_7f060484 = 0x7f060484;
        public static int id_7f0604f6 = 0x7f0604f6;
        public static int id_7f060535 = 0x7f060535;
        public static int id_7f060569 = 0x7f060569;
        public static int id_7f06059d = 0x7f06059d;
        public static int id_7f0605d1 = 0x7f0605d1;
        public static int id_7f060605 = 0x7f060605;
        public static int id_7f060639 = 0x7f060639;
        public static int id_7f0603c5 = 0x7f0603c5;
        public static int id_7f0603fc = 0x7f0603fc;
        public static int id_7f060485 = 0x7f060485;
        public static int id_7f0604f7 = 0x7f0604f7;
        public static int id_7f060536 = 0x7f060536;
        public static int id_7f06056a = 0x7f06056a;
        public static int id_7f06059e = 0x7f06059e;
        public static int id_7f0605d2 = 0x7f0605d2;
        public static int id_7f060606 = 0x7f060606;
        public static int id_7f06063a = 0x7f06063a;
        public static int id_7f0603c6 = 0x7f0603c6;
        public static int id_7f0603fd = 0x7f0603fd;
        public static int id_7f060486 = 0x7f060486;
        public static int id_7f0604f8 = 0x7f0604f8;
        public static int id_7f060537 = 0x7f060537;
        public static int id_7f06056b = 0x7f06056b;
        public static int id_7f06059f = 0x7f06059f;
        public static int id_7f0605d3 = 0x7f0605d3;
        public static int id_7f060607 = 0x7f060607;
        public static int id_7f06063b = 0x7f06063b;
        public static int id_7f0603c7 = 0x7f0603c7;
        public static int id_7f0603fe = 0x7f0603fe;
        public static int id_7f060487 = 0x7f060487;
        public static int id_7f0604f9 = 0x7f0604f9;
        public static int id_7f060538 = 0x7f060538;
        public static int id_7f06056c = 0x7f06056c;
        public static int id_7f0605a0 = 0x7f0605a0;
        public static int id_7f0605d4 = 0x7f0605d4;
        public static int id_7f060608 = 0x7f060608;
        public static int id_7f06063c = 0x7f06063c;
        public static int id_7f0603c8 = 0x7f0603c8;
        /**
         * The second column leaves the 0x7f0603xx span in this run, jumping from 0x7f0603fe to
         * 0x7f060449. The runs are therefore not aligned to fixed offsets, and neighbouring lines
         * in one column can differ by far more than one.
         */
        public static int id_7f060449 = 0x7f060449;
        public static int id_7f060488 = 0x7f060488;
        public static int id_7f0604fa = 0x7f0604fa;
        public static int id_7f060539 = 0x7f060539;
        public static int id_7f06056d = 0x7f06056d;
        public static int id_7f0605a1 = 0x7f0605a1;
        public static int id_7f0605d5 = 0x7f0605d5;
        public static int id_7f060609 = 0x7f060609;
        public static int id_7f06063d = 0x7f06063d;
        public static int id_7f0603c9 = 0x7f0603c9;
        public static int id_7f06044a = 0x7f06044a;
        public static int id_7f060489 = 0x7f060489;
        public static int id_7f0604fb = 0x7f0604fb;
        public static int id_7f06053a = 0x7f06053a;
        public static int id_7f06056e = 0x7f06056e;
        public static int id_7f0605a2 = 0x7f0605a2;
        public static int id_7f0605d6 = 0x7f0605d6;
        public static int id_7f06060a = 0x7f06060a;
        public static int id_7f06063e = 0x7f06063e;
        public static int id_7f0603ca = 0x7f0603ca;
        public static int id_7f06044b = 0x7f06044b;
        public static int id_7f06048a = 0x7f06048a;
        public static int id_7f0604fc = 0x7f0604fc;
        public static int id_7f06053b = 0x7f06053b;
        public static int id_7f06056f = 0x7f06056f;
        public static int id_7f0605a3 = 0x7f0605a3;
        public static int id_7f0605d7 = 0x7f0605d7;
        public static int id_7f06060b = 0x7f06060b;
        public static int id_7f06063f = 0x7f06063f;
        public static int id_7f0603cb = 0x7f0603cb;
        public static int id_7f06044c = 0x7f06044c;
        public static int id_7f06048b = 0x7f06048b;
        public static int id_7f0604fd = 0x7f0604fd;
        public static int id_7f06053c = 0x7f06053c;
        public static int id_7f060570 = 0x7f060570;
        public static int id_7f0605a4 = 0x7f0605a4;
        public static int id_7f0605d8 = 0x7f0605d8;
        public static int id_7f06060c = 0x7f06060c;
        public static int id_7f060640 = 0x7f060640;
        public static int id_7f0603cc = 0x7f0603cc;
        public static int id_7f06044d = 0x7f06044d;
        public static int id_7f06048c = 0x7f06048c;
        public static int id_7f0604fe = 0x7f0604fe;
        public static int id_7f06053d = 0x7f06053d;
        public static int id_7f060571 = 0x7f060571;
        public static int id_7f0605a5 = 0x7f0605a5;
        public static int id_7f0605d9 = 0x7f0605d9;
        public static int id_7f06060d = 0x7f06060d;
        public static int id_7f060641 = 0x7f060641;
        /**
         * From this run on, each row has nine fields instead of ten, because the column that ended
         * at 0x7f060641 does not continue. The remaining columns carry on unchanged; for example,
         * the last one goes from 0x7f06060d to 0x7f06060e.
         */
        public static int id_7f0603cd = 0x7f0603cd;
        public static int id_7f06044e = 0x7f06044e;
        public static int id_7f06048d = 0x7f06048d;
        public static int id_7f0604ff = 0x7f0604ff;
        public static int id_7f06053e = 0x7f06053e;
        public static int id_7f060572 = 0x7f060572;
        public static int id_7f0605a6 = 0x7f0605a6;
        public static int id_7f0605da = 0x7f0605da;
        public static int id_7f06060e = 0x7f06060e;
        /**
         * This nine-field pattern holds for eight runs in a row. Within it, every column still
         * steps by one per run, except for the single skip in the first column further down.
         */
        public static int id_7f0603ce = 0x7f0603ce;
        public static int id_7f06044f = 0x7f06044f;
        public static int id_7f06048e = 0x7f06048e;
        public static int id_7f060500 = 0x7f060500;
        public static int id_7f06053f = 0x7f06053f;
        public static int id_7f060573 = 0x7f060573;
        public static int id_7f0605a7 = 0x7f0605a7;
        public static int id_7f0605db = 0x7f0605db;
        public static int id_7f06060f = 0x7f06060f;
        public static int id_7f0603cf = 0x7f0603cf;
        public static int id_7f060450 = 0x7f060450;
        public static int id_7f06048f = 0x7f06048f;
        public static int id_7f060501 = 0x7f060501;
        public static int id_7f060540 = 0x7f060540;
        public static int id_7f060574 = 0x7f060574;
        public static int id_7f0605a8 = 0x7f0605a8;
        public static int id_7f0605dc = 0x7f0605dc;
        public static int id_7f060610 = 0x7f060610;
        public static int id_7f0603d0 = 0x7f0603d0;
        public static int id_7f060451 = 0x7f060451;
        public static int id_7f060490 = 0x7f060490;
        public static int id_7f060502 = 0x7f060502;
        public static int id_7f060541 = 0x7f060541;
        public static int id_7f060575 = 0x7f060575;
        public static int id_7f0605a9 = 0x7f0605a9;
        public static int id_7f0605dd = 0x7f0605dd;
        public static int id_7f060611 = 0x7f060611;
        public static int id_7f0603d1 = 0x7f0603d1;
        public static int id_7f060452 = 0x7f060452;
        public static int id_7f060491 = 0x7f060491;
        public static int id_7f060503 = 0x7f060503;
        public static int id_7f060542 = 0x7f060542;
        public static int id_7f060576 = 0x7f060576;
        public static int id_7f0605aa = 0x7f0605aa;
        public static int id_7f0605de = 0x7f0605de;
        public static int id_7f060612 = 0x7f060612;
        /**
         * The first column steps from 0x7f0603d1 straight to 0x7f0603d3 here, a step of two, while
         * the other eight columns still rise by one.
         */
        public static int id_7f0603d3 = 0x7f0603d3;
        public static int id_7f060453 = 0x7f060453;
        public static int id_7f060492 = 0x7f060492;
        public static int id_7f060504 = 0x7f060504;
        public static int id_7f060543 = 0x7f060543;
        public static int id_7f060577 = 0x7f060577;
        public static int id_7f0605ab = 0x7f0605ab;
        public static int id_7f0605df = 0x7f0605df;
        public static int id_7f060613 = 0x7f060613;
        public static int id_7f0603d4 = 0x7f0603d4;
        public static int id_7f060454 = 0x7f060454;
        public static int id_7f060493 = 0x7f060493;
        public static int id_7f060505 = 0x7f060505;
        public static int id_7f060544 = 0x7f060544;
        public static int id_7f060578 = 0x7f060578;
        public static int id_7f0605ac = 0x7f0605ac;
        public static int id_7f0605e0 = 0x7f0605e0;
        public static int id_7f060614 = 0x7f060614;
        public static int id_7f0603d5 = 0x7f0603d5;
        public static int id_7f060455 = 0x7f060455;
        public static int id_7f060494 = 0x7f060494;
        public static int id_7f060506 = 0x7f060506;
        public static int id_7f060545 = 0x7f060545;
        public static int id_7f060579 = 0x7f060579;
        public static int id_7f0605ad = 0x7f0605ad;
        public static int id_7f0605e1 = 0x7f0605e1;
        public static int id_7f060615 = 0x7f060615;
        /**
         * Rows return to ten fields here. A new leading column starts at 0x7f06039e, the smallest
         * value in the holder, and rises by one per run up to 0x7f0603b7 in the final run. The
         * former first column continues as the second, going from 0x7f0603d5 to 0x7f0603d6.
         */
        public static int id_7f06039e = 0x7f06039e;
        public static int id_7f0603d6 = 0x7f0603d6;
        public static int id_7f060456 = 0x7f060456;
        public static int id_7f060495 = 0x7f060495;
        public static int id_7f060507 = 0x7f060507;
        public static int id_7f060546 = 0x7f060546;
        public static int id_7f06057a = 0x7f06057a;
        public static int id_7f0605ae = 0x7f0605ae;
        public static int id_7f0605e2 = 0x7f0605e2;
        public static int id_7f060616 = 0x7f060616;
        public static int id_7f06039f = 0x7f06039f;
        public static int id_7f0603d7 = 0x7f0603d7;
        public static int id_7f060457 = 0x7f060457;
        public static int id_7f060496 = 0x7f060496;
        public static int id_7f060508 = 0x7f060508;
        public static int id_7f060547 = 0x7f060547;
        public static int id_7f06057b = 0x7f06057b;
        public static int id_7f0605af = 0x7f0605af;
        public static int id_7f0605e3 = 0x7f0605e3;
        public static int id_7f060617 = 0x7f060617;
        public static int id_7f0603a0 = 0x7f0603a0;
        public static int id_7f0603d8 = 0x7f0603d8;
        public static int id_7f060458 = 0x7f060458;
        public static int id_7f060497 = 0x7f060497;
        public static int id_7f060509 = 0x7f060509;
        public static int id_7f060548 = 0x7f060548;
        public static int id_7f06057c = 0x7f06057c;
        public static int id_7f0605b0 = 0x7f0605b0;
        public static int id_7f0605e4 = 0x7f0605e4;
        public static int id_7f060618 = 0x7f060618;
        public static int id_7f0603a1 = 0x7f0603a1;
        public static int id_7f0603d9 = 0x7f0603d9;
        public static int id_7f060459 = 0x7f060459;
        public static int id_7f060498 = 0x7f060498;
        public static int id_7f06050a = 0x7f06050a;
        public static int id_7f060549 = 0x7f060549;
        public static int id_7f06057d = 0x7f06057d;
        public static int id_7f0605b1 = 0x7f0605b1;
        public static int id_7f0605e5 = 0x7f0605e5;
        public static int id_7f060619 = 0x7f060619;
        public static int id_7f0603a2 = 0x7f0603a2;
        public static int id_7f0603da = 0x7f0603da;
        public static int id_7f06045a = 0x7f06045a;
        public static int id_7f060499 = 0x7f060499;
        public static int id_7f06050b = 0x7f06050b;
        public static int id_7f06054a = 0x7f06054a;
        public static int id_7f06057e = 0x7f06057e;
        public static int id_7f0605b2 = 0x7f0605b2;
        public static int id_7f0605e6 = 0x7f0605e6;
        public static int id_7f06061a = 0x7f06061a;
        public static int id_7f0603a3 = 0x7f0603a3;
        public static int id_7f0603db = 0x7f0603db;
        public static int id_7f06045b = 0x7f06045b;
        public static int id_7f06049a = 0x7f06049a;
        public static int id_7f06050c = 0x7f06050c;
        public static int id_7f06054b = 0x7f06054b;
        public static int id_7f06057f = 0x7f06057f;
        public static int id_7f0605b3 = 0x7f0605b3;
        public static int id_7f0605e7 = 0x7f0605e7;
        public static int id_7f06061b = 0x7f06061b;
        public static int id_7f0603a4 = 0x7f0603a4;
        public static int id_7f0603dc = 0x7f0603dc;
        public static int id_7f06045c = 0x7f06045c;
        public static int id_7f06049b = 0x7f06049b;
        public static int id_7f06050d = 0x7f06050d;
        public static int id_7f06054c = 0x7f06054c;
        public static int id_7f060580 = 0x7f060580;
        public static int id_7f0605b4 = 0x7f0605b4;
        public static int id_7f0605e8 = 0x7f0605e8;
        public static int id_7f06061c = 0x7f06061c;
        public static int id_7f0603a5 = 0x7f0603a5;
        public static int id_7f0603dd = 0x7f0603dd;
        public static int id_7f06045d = 0x7f06045d;
        public static int id_7f06049c = 0x7f06049c;
        public static int id_7f06050e = 0x7f06050e;
        public static int id_7f06054d = 0x7f06054d;
        public static int id_7f060581 = 0x7f060581;
        public static int id_7f0605b5 = 0x7f0605b5;
        public static int id_7f0605e9 = 0x7f0605e9;
        public static int id_7f06061d = 0x7f06061d;
        public static int id_7f0603a6 = 0x7f0603a6;
        public static int id_7f0603de = 0x7f0603de;
        public static int id_7f06045e = 0x7f06045e;
        public static int id_7f06049d = 0x7f06049d;
        public static int id_7f06050f = 0x7f06050f;
        public static int id_7f06054e = 0x7f06054e;
        public static int id_7f060582 = 0x7f060582;
        public static int id_7f0605b6 = 0x7f0605b6;
        public static int id_7f0605ea = 0x7f0605ea;
        public static int id_7f06061e = 0x7f06061e;
        public static int id_7f0603a7 = 0x7f0603a7;
        public static int id_7f0603df = 0x7f0603df;
        public static int id_7f06045f = 0x7f06045f;
        public static int id_7f06049e = 0x7f06049e;
        public static int id_7f060510 = 0x7f060510;
        public static int id_7f06054f = 0x7f06054f;
        public static int id_7f060583 = 0x7f060583;
        public static int id_7f0605b7 = 0x7f0605b7;
        public static int id_7f0605eb = 0x7f0605eb;
        public static int id_7f06061f = 0x7f06061f;
        public static int id_7f0603a8 = 0x7f0603a8;
        public static int id_7f0603e0 = 0x7f0603e0;
        public static int id_7f060460 = 0x7f060460;
        public static int id_7f06049f = 0x7f06049f;
        public static int id_7f060511 = 0x7f060511;
        public static int id_7f060550 = 0x7f060550;
        public static int id_7f060584 = 0x7f060584;
        public static int id_7f0605b8 = 0x7f0605b8;
        public static int id_7f0605ec = 0x7f0605ec;
        public static int id_7f060620 = 0x7f060620;
        public static int id_7f0603a9 = 0x7f0603a9;
        /**
         * Two columns jump at once in this run: 0x7f0603e0 becomes 0x7f0603e3, a step of three,
         * and 0x7f060460 becomes 0x7f06046c, a step of twelve. The other columns keep their step
         * of one.
         */
        public static int id_7f0603e3 = 0x7f0603e3;
        public static int id_7f06046c = 0x7f06046c;
        public static int id_7f0604a0 = 0x7f0604a0;
        public static int id_7f060512 = 0x7f060512;
        public static int id_7f060551 = 0x7f060551;
        public static int id_7f060585 = 0x7f060585;
        public static int id_7f0605b9 = 0x7f0605b9;
        public static int id_7f0605ed = 0x7f0605ed;
        public static int id_7f060621 = 0x7f060621;
        public static int id_7f0603aa = 0x7f0603aa;
        public static int id_7f0603e4 = 0x7f0603e4;
        public static int id_7f06046d = 0x7f06046d;
        public static int id_7f0604a1 = 0x7f0604a1;
        public static int id_7f060513 = 0x7f060513;
        public static int id_7f060552 = 0x7f060552;
        public static int id_7f060586 = 0x7f060586;
        public static int id_7f0605ba = 0x7f0605ba;
        public static int id_7f0605ee = 0x7f0605ee;
        public static int id_7f060622 = 0x7f060622;
        public static int id_7f0603ab = 0x7f0603ab;
        public static int id_7f0603e5 = 0x7f0603e5;
        public static int id_7f06046e = 0x7f06046e;
        public static int id_7f0604a2 = 0x7f0604a2;
        public static int id_7f060514 = 0x7f060514;
        public static int id_7f060553 = 0x7f060553;
        public static int id_7f060587 = 0x7f060587;
        public static int id_7f0605bb = 0x7f0605bb;
        public static int id_7f0605ef = 0x7f0605ef;
        public static int id_7f060623 = 0x7f060623;
        public static int id_7f0603ac = 0x7f0603ac;
        public static int id_7f0603e6 = 0x7f0603e6;
        public static int id_7f06046f = 0x7f06046f;
        public static int id_7f0604a3 = 0x7f0604a3;
        public static int id_7f060515 = 0x7f060515;
        public static int id_7f060554 = 0x7f060554;
        public static int id_7f060588 = 0x7f060588;
        public static int id_7f0605bc = 0x7f0605bc;
        public static int id_7f0605f0 = 0x7f0605f0;
        public static int id_7f060624 = 0x7f060624;
        public static int id_7f0603ad = 0x7f0603ad;
        public static int id_7f0603e7 = 0x7f0603e7;
        public static int id_7f060470 = 0x7f060470;
        /**
         * The fourth column jumps from 0x7f0604a3 to 0x7f0604ae, a step of eleven, before resuming
         * single steps up to 0x7f0604b8 in the final run.
         */
        public static int id_7f0604ae = 0x7f0604ae;
        public static int id_7f060516 = 0x7f060516;
        public static int id_7f060555 = 0x7f060555;
        public static int id_7f060589 = 0x7f060589;
        public static int id_7f0605bd = 0x7f0605bd;
        public static int id_7f0605f1 = 0x7f0605f1;
        public static int id_7f060625 = 0x7f060625;
        public static int id_7f0603ae = 0x7f0603ae;
        public static int id_7f0603e8 = 0x7f0603e8;
        public static int id_7f060471 = 0x7f060471;
        public static int id_7f0604af = 0x7f0604af;
        public static int id_7f060517 = 0x7f060517;
        public static int id_7f060556 = 0x7f060556;
        public static int id_7f06058a = 0x7f06058a;
        public static int id_7f0605be = 0x7f0605be;
        public static int id_7f0605f2 = 0x7f0605f2;
        public static int id_7f060626 = 0x7f060626;
        public static int id_7f0603af = 0x7f0603af;
        public static int id_7f0603e9 = 0x7f0603e9;
        public static int id_7f060472 = 0x7f060472;
        public static int id_7f0604b0 = 0x7f0604b0;
        public static int id_7f060518 = 0x7f060518;
        public static int id_7f060557 = 0x7f060557;
        public static int id_7f06058b = 0x7f06058b;
        public static int id_7f0605bf = 0x7f0605bf;
        public static int id_7f0605f3 = 0x7f0605f3;
        public static int id_7f060627 = 0x7f060627;
        public static int id_7f0603b0 = 0x7f0603b0;
        public static int id_7f0603ea = 0x7f0603ea;
        public static int id_7f060473 = 0x7f060473;
        public static int id_7f0604b1 = 0x7f0604b1;
        public static int id_7f060519 = 0x7f060519;
        public static int id_7f060558 = 0x7f060558;
        public static int id_7f06058c = 0x7f06058c;
        public static int id_7f0605c0 = 0x7f0605c0;
        public static int id_7f0605f4 = 0x7f0605f4;
        public static int id_7f060628 = 0x7f060628;
        public static int id_7f0603b1 = 0x7f0603b1;
        public static int id_7f0603eb = 0x7f0603eb;
        public static int id_7f060474 = 0x7f060474;
        public static int id_7f0604b2 = 0x7f0604b2;
        /**
         * Hex arithmetic matters when reading these steps: the fifth column goes from 0x7f060519
         * to 0x7f060520, and 0x520 − 0x519 = 7, not one. The next value after 0x519 would be
         * 0x51a.
         */
        public static int id_7f060520 = 0x7f060520;
        public static int id_7f060559 = 0x7f060559;
        public static int id_7f06058d = 0x7f06058d;
        public static int id_7f0605c1 = 0x7f0605c1;
        public static int id_7f0605f5 = 0x7f0605f5;
        public static int id_7f060629 = 0x7f060629;
        public static int id_7f0603b2 = 0x7f0603b2;
        public static int id_7f0603ec = 0x7f0603ec;
        public static int id_7f060475 = 0x7f060475;
        public static int id_7f0604b3 = 0x7f0604b3;
        public static int id_7f060521 = 0x7f060521;
        public static int id_7f06055a = 0x7f06055a;
        public static int id_7f06058e = 0x7f06058e;
        public static int id_7f0605c2 = 0x7f0605c2;
        public static int id_7f0605f6 = 0x7f0605f6;
        public static int id_7f06062a = 0x7f06062a;
        public static int id_7f0603b3 = 0x7f0603b3;
        public static int id_7f0603ed = 0x7f0603ed;
        public static int id_7f060476 = 0x7f060476;
        public static int id_7f0604b4 = 0x7f0604b4;
        public static int id_7f060522 = 0x7f060522;
        public static int id_7f06055b = 0x7f06055b;
        public static int id_7f06058f = 0x7f06058f;
        public static int id_7f0605c3 = 0x7f0605c3;
        public static int id_7f0605f7 = 0x7f0605f7;
        public static int id_7f06062b = 0x7f06062b;
        public static int id_7f0603b4 = 0x7f0603b4;
        public static int id_7f0603ee = 0x7f0603ee;
        public static int id_7f060477 = 0x7f060477;
        public static int id_7f0604b5 = 0x7f0604b5;
        public static int id_7f060523 = 0x7f060523;
        public static int id_7f06055c = 0x7f06055c;
        public static int id_7f060590 = 0x7f060590;
        public static int id_7f0605c4 = 0x7f0605c4;
        public static int id_7f0605f8 = 0x7f0605f8;
        public static int id_7f06062c = 0x7f06062c;
        public static int id_7f0603b5 = 0x7f0603b5;
        public static int id_7f0603ef = 0x7f0603ef;
        public static int id_7f060478 = 0x7f060478;
        public static int id_7f0604b6 = 0x7f0604b6;
        public static int id_7f060524 = 0x7f060524;
        public static int id_7f06055d = 0x7f06055d;
        public static int id_7f060591 = 0x7f060591;
        public static int id_7f0605c5 = 0x7f0605c5;
        public static int id_7f0605f9 = 0x7f0605f9;
        public static int id_7f06062d = 0x7f06062d;
        public static int id_7f0603b6 = 0x7f0603b6;
        public static int id_7f0603f0 = 0x7f0603f0;
        public static int id_7f060479 = 0x7f060479;
        public static int id_7f0604b7 = 0x7f0604b7;
        public static int id_7f060525 = 0x7f060525;
        public static int id_7f06055e = 0x7f06055e;
        public static int id_7f060592 = 0x7f060592;
        public static int id_7f0605c6 = 0x7f0605c6;
        public static int id_7f0605fa = 0x7f0605fa;
        public static int id_7f06062e = 0x7f06062e;
        /**
         * This is the final run. Its last field, 0x7f06062f, closes the holder, but it is not the
         * maximum; the largest value, 0x7f060641, appears much earlier in the list.
         */
        public static int id_7f0603b7 = 0x7f0603b7;
        public static int id_7f0603f1 = 0x7f0603f1;
        public static int id_7f06047a = 0x7f06047a;
        public static int id_7f0604b8 = 0x7f0604b8;
        public static int id_7f060526 = 0x7f060526;
        public static int id_7f06055f = 0x7f06055f;
        public static int id_7f060593 = 0x7f060593;
        public static int id_7f0605c7 = 0x7f0605c7;
        public static int id_7f0605fb = 0x7f0605fb;
        public static int id_7f06062f = 0x7f06062f;
    }

    /**
     * Holds 48 identifiers with the 0x7f07 prefix, declared as three runs that each rise by one
     * and are out of numeric order. The first run is 0x7f07038e to 0x7f0703a3, the second is
     * 0x7f070360 to 0x7f070377, and the last is 0x7f07038c and 0x7f07038d. Together they cover
     * 0x7f070360 through 0x7f070377 and 0x7f07038c through 0x7f0703a3; no field here holds
     * anything from 0x7f070378 to 0x7f07038b. As a separate nested class, this holder is
     * initialized on its own first access.
     */
    final public static class SecondaryIds {
        /**
         * Worked example: 0x7f07038e is 2131166094 in decimal, and its low sixteen bits are 0x038e
         * = 910. The run beginning here ends at 0x7f0703a3 and spans 0x3a3 − 0x38e + 1 = 22
         * consecutive values, one per line.
         */
        public static int id_7f07038e = 0x7f07038e;
        public static int id_7f07038f = 0x7f07038f;
        public static int id_7f070390 = 0x7f070390;
        public static int id_7f070391 = 0x7f070391;
        public static int id_7f070392 = 0x7f070392;
        public static int id_7f070393 = 0x7f070393;
        public static int id_7f070394 = 0x7f070394;
        public static int id_7f070395 = 0x7f070395;
        public static int id_7f070396 = 0x7f070396;
        public static int id_7f070397 = 0x7f070397;
        public static int id_7f070398 = 0x7f070398;
        public static int id_7f070399 = 0x7f070399;
        public static int id_7f07039a = 0x7f07039a;
        public static int id_7f07039b = 0x7f07039b;
        public static int id_7f07039c = 0x7f07039c;
        public static int id_7f07039d = 0x7f07039d;
        public static int id_7f07039e = 0x7f07039e;
        public static int id_7f07039f = 0x7f07039f;
        public static int id_7f0703a0 = 0x7f0703a0;
        public static int id_7f0703a1 = 0x7f0703a1;
        public static int id_7f0703a2 = 0x7f0703a2;
        public static int id_7f0703a3 = 0x7f0703a3;
        /**
         * Declaration order drops here from 0x7f0703a3 back down to 0x7f070360. The run then
         * climbs by one through 0x7f070377, which is 0x377 − 0x360 + 1 = 24 values, so field order
         * and numeric order differ within this holder too.
         */
        public static int id_7f070360 = 0x7f070360;
        public static int id_7f070361 = 0x7f070361;
        public static int id_7f070362 = 0x7f070362;
        public static int id_7f070363 = 0x7f070363;
        public static int id_7f070364 = 0x7f070364;
        public static int id_7f070365 = 0x7f070365;
        public static int id_7f070366 = 0x7f070366;
        public static int id_7f070367 = 0x7f070367;
        public static int id_7f070368 = 0x7f070368;
        public static int id_7f070369 = 0x7f070369;
        public static int id_7f07036a = 0x7f07036a;
        public static int id_7f07036b = 0x7f07036b;
        public static int id_7f07036c = 0x7f07036c;
        public static int id_7f07036d = 0x7f07036d;
        public static int id_7f07036e = 0x7f07036e;
        public static int id_7f07036f = 0x7f07036f;
        public static int id_7f070370 = 0x7f070370;
        public static int id_7f070371 = 0x7f070371;
        public static int id_7f070372 = 0x7f070372;
        public static int id_7f070373 = 0x7f070373;
        public static int id_7f070374 = 0x7f070374;
        public static int id_7f070375 = 0x7f070375;
        public static int id_7f070376 = 0x7f070376;
        public static int id_7f070377 = 0x7f070377;
        /**
         * These two values sit directly below 0x7f07038e. Together with the first run they form
         * the unbroken range 0x7f07038c to 0x7f0703a3, which is 0x3a3 − 0x38c + 1 = 24 values.
         */
        public static int id_7f07038c = 0x7f07038c;
        public static int id_7f07038d = 0x7f07038d;
    }

    /**
     * Holds a single field whose value carries the 0x7f13 prefix, which matches neither of the
     * other holders. Being its own nested class, it is initialized on first access without
     * touching PrimaryIds or SecondaryIds.
     */
    final public static class SingleIds {
        /**
         * Unlike the other fields, this name does not repeat its value's digits, so only this
         * literal ties the field to its number. 0x7f130027 is 2131951655 in decimal, with low
         * sixteen bits 0x0027 = 39. The field is not final, so any code can overwrite it, and
         * every later reader in the process then gets the new number.
         */
        public static int id = 0x7f130027;
    }
}
