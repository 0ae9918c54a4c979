/*
 * Maps dimension resource names to Android resource IDs, all with the prefix 0x7f07 (app package
 * byte, then dimension type byte 0x07). Two runs share that type: the dp names take entry indices
 * 0x0093 through 0x016b, and the sp names take 0x0399 through 0x03b0. Neither run skips an index.
 * Within each run the order is the character order of the name, not numeric order, which is why
 * dp100 sits between dp10 and dp101. Every field is a constant and the class cannot be
 * instantiated.
 */
package com.bravovel;

public final class R$dimen {
    /**
     * dp0 opens the dp run at index 0x0093 (147). Because that run skips no index, a dp constant's
     * index is 147 plus its position in this sorted list; for example dp0_5, at position 1, is
     * 148, or 0x0094.
     */
    public static final int dp0 = 0x7f070093;
    public static final int dp0_5 = 0x7f070094;
    public static final int dp1 = 0x7f070095;
    /**
     * Character order puts dp10 right after dp1 (0x0095, then 0x0096), so names that are
     * numerically adjacent can be far apart. dp2 is 0x0106, 113 entries after dp1.
     */
    public static final int dp10 = 0x7f070096;
    public static final int dp100 = 0x7f070097;
    public static final int dp101 = 0x7f070098;
    public static final int dp102 = 0x7f070099;
    public static final int dp103 = 0x7f07009a;
    public static final int dp104 = 0x7f07009b;
    public static final int dp105 = 0x7f07009c;
    public static final int dp106 = 0x7f07009d;
    public static final int dp107 = 0x7f07009e;
    public static final int dp108 = 0x7f07009f;
    /**
     * dp109 (0x00a0) comes before dp11 (0x00a1) because the two names first differ at '0' against
     * '1'. Every three-digit dp10x name therefore precedes dp11.
     */
    public static final int dp109 = 0x7f0700a0;
    public static final int dp11 = 0x7f0700a1;
    public static final int dp110 = 0x7f0700a2;
    public static final int dp111 = 0x7f0700a3;
    public static final int dp112 = 0x7f0700a4;
    public static final int dp113 = 0x7f0700a5;
    public static final int dp114 = 0x7f0700a6;
    public static final int dp115 = 0x7f0700a7;
    public static final int dp116 = 0x7f0700a8;
    public static final int dp117 = 0x7f0700a9;
    public static final int dp118 = 0x7f0700aa;
    public static final int dp119 = 0x7f0700ab;
    public static final int dp12 = 0x7f0700ac;
    public static final int dp120 = 0x7f0700ad;
    public static final int dp121 = 0x7f0700ae;
    public static final int dp122 = 0x7f0700af;
    public static final int dp123 = 0x7f0700b0;
    public static final int dp124 = 0x7f0700b1;
    public static final int dp125 = 0x7f0700b2;
    public static final int dp126 = 0x7f0700b3;
    public static final int dp127 = 0x7f0700b4;
    public static final int dp128 = 0x7f0700b5;
    public static final int dp129 = 0x7f0700b6;
    public static final int dp13 = 0x7f0700b7;
    public static final int dp130 = 0x7f0700b8;
    public static final int dp131 = 0x7f0700b9;
    public static final int dp132 = 0x7f0700ba;
    public static final int dp133 = 0x7f0700bb;
    public static final int dp134 = 0x7f0700bc;
    public static final int dp135 = 0x7f0700bd;
    public static final int dp136 = 0x7f0700be;
    public static final int dp137 = 0x7f0700bf;
    public static final int dp138 = 0x7f0700c0;
    public static final int dp139 = 0x7f0700c1;
    /**
     * An underscore sorts after every digit, so dp13_5 lands at 0x00c2, after dp139 (0x00c1) and
     * before dp14 (0x00c3). dp1_5, dp2_5, dp3_5 and dp4_5 are placed by the same rule, right after
     * dp199, dp29, dp39 and dp49.
     */
    public static final int dp13_5 = 0x7f0700c2;
    public static final int dp14 = 0x7f0700c3;
    public static final int dp140 = 0x7f0700c4;
    public static final int dp141 = 0x7f0700c5;
    public static final int dp142 = 0x7f0700c6;
    public static final int dp143 = 0x7f0700c7;
    public static final int dp144 = 0x7f0700c8;
    public static final int dp145 = 0x7f0700c9;
    public static final int dp146 = 0x7f0700ca;
    public static final int dp147 = 0x7f0700cb;
    public static final int dp148 = 0x7f0700cc;
    public static final int dp149 = 0x7f0700cd;
    public static final int dp15 = 0x7f0700ce;
    public static final int dp150 = 0x7f0700cf;
    public static final int dp151 = 0x7f0700d0;
    public static final int dp152 = 0x7f0700d1;
    public static final int dp153 = 0x7f0700d2;
    public static final int dp154 = 0x7f0700d3;
    public static final int dp155 = 0x7f0700d4;
    public static final int dp156 = 0x7f0700d5;
    public static final int dp157 = 0x7f0700d6;
    public static final int dp158 = 0x7f0700d7;
    public static final int dp159 = 0x7f0700d8;
    public static final int dp16 = 0x7f0700d9;
    public static final int dp160 = 0x7f0700da;
    public static final int dp161 = 0x7f0700db;
    public static final int dp162 = 0x7f0700dc;
    public static final int dp163 = 0x7f0700dd;
    public static final int dp164 = 0x7f0700de;
    public static final int dp165 = 0x7f0700df;
    public static final int dp166 = 0x7f0700e0;
    public static final int dp167 = 0x7f0700e1;
    public static final int dp168 = 0x7f0700e2;
    public static final int dp169 = 0x7f0700e3;
    public static final int dp17 = 0x7f0700e4;
    public static final int dp170 = 0x7f0700e5;
    public static final int dp171 = 0x7f0700e6;
    public static final int dp172 = 0x7f0700e7;
    public static final int dp173 = 0x7f0700e8;
    public static final int dp174 = 0x7f0700e9;
    public static final int dp175 = 0x7f0700ea;
    public static final int dp176 = 0x7f0700eb;
    public static final int dp177 = 0x7f0700ec;
    public static final int dp178 = 0x7f0700ed;
    public static final int dp179 = 0x7f0700ee;
    public static final int dp18 = 0x7f0700ef;
    public static final int dp180 = 0x7f0700f0;
    public static final int dp181 = 0x7f0700f1;
    public static final int dp182 = 0x7f0700f2;
    public static final int dp183 = 0x7f0700f3;
    public static final int dp184 = 0x7f0700f4;
    public static final int dp185 = 0x7f0700f5;
    public static final int dp186 = 0x7f0700f6;
    public static final int dp187 = 0x7f0700f7;
    public static final int dp188 = 0x7f0700f8;
    public static final int dp189 = 0x7f0700f9;
    public static final int dp19 = 0x7f0700fa;
    public static final int dp190 = 0x7f0700fb;
    public static final int dp191 = 0x7f0700fc;
    public static final int dp192 = 0x7f0700fd;
    public static final int dp193 = 0x7f0700fe;
    public static final int dp194 = 0x7f0700ff;
    public static final int dp195 = 0x7f070100;
    public static final int dp196 = 0x7f070101;
    public static final int dp197 = 0x7f070102;
    public static final int dp198 = 0x7f070103;
    public static final int dp199 = 0x7f070104;
    /**
     * dp1_5 at 0x0105 closes the names that begin with dp1. That block spans 0x0095 to 0x0105, 113
     * constants in all.
     */
    public static final int dp1_5 = 0x7f070105;
    public static final int dp2 = 0x7f070106;
    public static final int dp20 = 0x7f070107;
    public static final int dp200 = 0x7f070108;
    /**
     * Above dp200 the names are sparse (dp206, dp211, dp213 and so on), yet dp206 takes 0x0109
     * right after dp200 at 0x0108. The index follows list position, not the number in the name.
     */
    public static final int dp206 = 0x7f070109;
    public static final int dp21 = 0x7f07010a;
    public static final int dp211 = 0x7f07010b;
    public static final int dp213 = 0x7f07010c;
    public static final int dp22 = 0x7f07010d;
    public static final int dp23 = 0x7f07010e;
    public static final int dp24 = 0x7f07010f;
    public static final int dp248 = 0x7f070110;
    public static final int dp249_5 = 0x7f070111;
    public static final int dp25 = 0x7f070112;
    public static final int dp26 = 0x7f070113;
    public static final int dp260 = 0x7f070114;
    public static final int dp27 = 0x7f070115;
    public static final int dp28 = 0x7f070116;
    public static final int dp29 = 0x7f070117;
    public static final int dp2_5 = 0x7f070118;
    public static final int dp3 = 0x7f070119;
    public static final int dp30 = 0x7f07011a;
    public static final int dp31 = 0x7f07011b;
    public static final int dp32 = 0x7f07011c;
    public static final int dp320 = 0x7f07011d;
    public static final int dp33 = 0x7f07011e;
    public static final int dp34 = 0x7f07011f;
    public static final int dp35 = 0x7f070120;
    public static final int dp350 = 0x7f070121;
    public static final int dp36 = 0x7f070122;
    public static final int dp37 = 0x7f070123;
    public static final int dp370 = 0x7f070124;
    public static final int dp38 = 0x7f070125;
    public static final int dp39 = 0x7f070126;
    public static final int dp3_5 = 0x7f070127;
    public static final int dp4 = 0x7f070128;
    public static final int dp40 = 0x7f070129;
    public static final int dp41 = 0x7f07012a;
    public static final int dp42 = 0x7f07012b;
    public static final int dp43 = 0x7f07012c;
    public static final int dp44 = 0x7f07012d;
    public static final int dp45 = 0x7f07012e;
    public static final int dp46 = 0x7f07012f;
    public static final int dp47 = 0x7f070130;
    public static final int dp48 = 0x7f070131;
    public static final int dp49 = 0x7f070132;
    public static final int dp4_5 = 0x7f070133;
    public static final int dp5 = 0x7f070134;
    public static final int dp50 = 0x7f070135;
    public static final int dp51 = 0x7f070136;
    public static final int dp52 = 0x7f070137;
    /**
     * dp520 has the largest number among the dp names, yet it sits mid-list at 0x0138, between
     * dp52 and dp53.
     */
    public static final int dp520 = 0x7f070138;
    public static final int dp53 = 0x7f070139;
    public static final int dp54 = 0x7f07013a;
    public static final int dp55 = 0x7f07013b;
    public static final int dp56 = 0x7f07013c;
    public static final int dp57 = 0x7f07013d;
    public static final int dp58 = 0x7f07013e;
    public static final int dp59 = 0x7f07013f;
    /**
     * dp6 (0x0140) is followed by dp60 to dp69, which end at 0x014a; only then does dp7 come, at
     * 0x014b.
     */
    public static final int dp6 = 0x7f070140;
    public static final int dp60 = 0x7f070141;
    public static final int dp61 = 0x7f070142;
    public static final int dp62 = 0x7f070143;
    public static final int dp63 = 0x7f070144;
    public static final int dp64 = 0x7f070145;
    public static final int dp65 = 0x7f070146;
    public static final int dp66 = 0x7f070147;
    public static final int dp67 = 0x7f070148;
    public static final int dp68 = 0x7f070149;
    public static final int dp69 = 0x7f07014a;
    public static final int dp7 = 0x7f07014b;
    public static final int dp70 = 0x7f07014c;
    public static final int dp71 = 0x7f07014d;
    public static final int dp72 = 0x7f07014e;
    public static final int dp73 = 0x7f07014f;
    public static final int dp74 = 0x7f070150;
    public static final int dp75 = 0x7f070151;
    public static final int dp76 = 0x7f070152;
    public static final int dp77 = 0x7f070153;
    public static final int dp78 = 0x7f070154;
    public static final int dp79 = 0x7f070155;
    public static final int dp8 = 0x7f070156;
    public static final int dp80 = 0x7f070157;
    public static final int dp81 = 0x7f070158;
    public static final int dp82 = 0x7f070159;
    public static final int dp83 = 0x7f07015a;
    public static final int dp84 = 0x7f07015b;
    public static final int dp85 = 0x7f07015c;
    public static final int dp86 = 0x7f07015d;
    public static final int dp87 = 0x7f07015e;
    public static final int dp88 = 0x7f07015f;
    public static final int dp89 = 0x7f070160;
    public static final int dp9 = 0x7f070161;
    public static final int dp90 = 0x7f070162;
    public static final int dp91 = 0x7f070163;
    public static final int dp92 = 0x7f070164;
    public static final int dp93 = 0x7f070165;
    public static final int dp94 = 0x7f070166;
    public static final int dp95 = 0x7f070167;
    public static final int dp96 = 0x7f070168;
    public static final int dp97 = 0x7f070169;
    public static final int dp98 = 0x7f07016a;
    /**
     * dp99 at 0x016b is the last dp constant. The next value, sp1, jumps to 0x0399, so the dp and
     * sp runs cannot be walked as one range.
     */
    public static final int dp99 = 0x7f07016b;
    /**
     * sp1 starts the sp run at 0x0399 (921). Its 24 constants are consecutive through sp9 at
     * 0x03b0 (944).
     */
    public static final int sp1 = 0x7f070399;
    public static final int sp10 = 0x7f07039a;
    public static final int sp11 = 0x7f07039b;
    public static final int sp12 = 0x7f07039c;
    public static final int sp13 = 0x7f07039d;
    public static final int sp14 = 0x7f07039e;
    public static final int sp15 = 0x7f07039f;
    public static final int sp16 = 0x7f0703a0;
    public static final int sp17 = 0x7f0703a1;
    public static final int sp18 = 0x7f0703a2;
    public static final int sp19 = 0x7f0703a3;
    /**
     * The sp run follows the same character order: sp2 (0x03a4) comes after sp19, and sp20 to sp24
     * sit before sp3 at 0x03aa.
     */
    public static final int sp2 = 0x7f0703a4;
    public static final int sp20 = 0x7f0703a5;
    public static final int sp21 = 0x7f0703a6;
    public static final int sp22 = 0x7f0703a7;
    public static final int sp23 = 0x7f0703a8;
    public static final int sp24 = 0x7f0703a9;
    public static final int sp3 = 0x7f0703aa;
    public static final int sp4 = 0x7f0703ab;
    public static final int sp5 = 0x7f0703ac;
    public static final int sp6 = 0x7f0703ad;
    public static final int sp7 = 0x7f0703ae;
    public static final int sp8 = 0x7f0703af;
    public static final int sp9 = 0x7f0703b0;
    /**
     * Blocks instantiation. Every field is a compile-time constant, so callers hold the literal
     * numbers, and an ID changed here stays stale in any class that is not rebuilt.
     */
    private R$dimen() {}
}
