/*
 * Maps a user level to the mipmap resource id of its badge. Levels 0 to 149 have one image each.
 * Levels 150 to 170 have two each, and isPng picks the level_png_ one. Any other level, negative
 * or above 170, yields 0.
 */
package com.brimevex.dese.utils;

import com.zhkate.fzzuxb.R;

/**
 * 等级图片获取类
 */
public class LevelImageUtil {
    /**
     * @param level 等级
     * @param isPng 150级及以上是否使用png图片
     * @return 等级图片资源id，未知等级返回0
     */
    public static int getLevelImageResid(int level, boolean isPng) {
        // Every case returns directly, so none falls through; only unmatched levels reach the
        // default branch and the final return.
        switch (level) {
            case 0:
                // Level 0 has its own badge, so 0 is a valid level even though a return value of 0
                // means no badge.
                return R.mipmap.level_0;
            case 1:
                return R.mipmap.level_1;
            case 2:
                return R.mipmap.level_2;
            case 3:
                return R.mipmap.level_3;
            case 4:
                return R.mipmap.level_4;
            case 5:
                return R.mipmap.level_5;
            case 6:
                return R.mipmap.level_6;
            case 7:
                return R.mipmap.level_7;
            case 8:
                return R.mipmap.level_8;
            case 9:
                return R.mipmap.level_9;
            case 10:
                return R.mipmap.level_10;
            case 11:
                return R.mipmap.level_11;
            case 12:
                return R.mipmap.level_12;
            case 13:
                return R.mipmap.level_13;
            case 14:
                return R.mipmap.level_14;
            case 15:
                return R.mipmap.level_15;
            case 16:
                return R.mipmap.level_16;
            case 17:
                return R.mipmap.level_17;
            case 18:
                return R.mipmap.level_18;
            case 19:
                return R.mipmap.level_19;
            case 20:
                return R.mipmap.level_20;
            case 21:
                return R.mipmap.level_21;
            case 22:
                return R.mipmap.level_22;
            case 23:
                return R.mipmap.level_23;
            case 24:
                return R.mipmap.level_24;
            case 25:
                return R.mipmap.level_25;
            case 26:
                return R.mipmap.level_26;
            case 27:
                return R.mipmap.level_27;
            case 28:
                return R.mipmap.level_28;
            case 29:
                return R.mipmap.level_29;
            case 30:
                return R.mipmap.level_30;
            case 31:
                return R.mipmap.level_31;
            case 32:
                return R.mipmap.level_32;
            case 33:
                return R.mipmap.level_33;
            case 34:
                return R.mipmap.level_34;
            case 35:
                return R.mipmap.level_35;
            case 36:
                return R.mipmap.level_36;
            case 37:
                return R.mipmap.level_37;
            case 38:
                return R.mipmap.level_38;
            case 39:
                return R.mipmap.level_39;
            case 40:
                return R.mipmap.level_40;
            case 41:
                return R.mipmap.level_41;
            case 42:
                return R.mipmap.level_42;
            case 43:
                return R.mipmap.level_43;
            case 44:
                return R.mipmap.level_44;
            case 45:
                return R.mipmap.level_45;
            case 46:
                return R.mipmap.level_46;
            case 47:
                return R.mipmap.level_47;
            case 48:
                return R.mipmap.level_48;
            case 49:
                return R.mipmap.level_49;
            case 50:
                return R.mipmap.level_50;
            case 51:
                return R.mipmap.level_51;
            case 52:
                return R.mipmap.level_52;
            case 53:
                return R.mipmap.level_53;
            case 54:
                return R.mipmap.level_54;
            case 55:
                return R.mipmap.level_55;
            case 56:
                return R.mipmap.level_56;
            case 57:
                return R.mipmap.level_57;
            case 58:
                return R.mipmap.level_58;
            case 59:
                return R.mipmap.level_59;
            case 60:
                return R.mipmap.level_60;
            case 61:
                return R.mipmap.level_61;
            case 62:
                return R.mipmap.level_62;
            case 63:
                return R.mipmap.level_63;
            case 64:
                return R.mipmap.level_64;
            case 65:
                return R.mipmap.level_65;
            case 66:
                return R.mipmap.level_66;
            case 67:
                return R.mipmap.level_67;
            case 68:
                return R.mipmap.level_68;
            case 69:
                return R.mipmap.level_69;
            case 70:
                return R.mipmap.level_70;
            case 71:
                return R.mipmap.level_71;
            case 72:
                return R.mipmap.level_72;
            case 73:
                return R.mipmap.level_73;
            case 74:
                return R.mipmap.level_74;
            case 75:
                return R.mipmap.level_75;
            case 76:
                return R.mipmap.level_76;
            case 77:
                return R.mipmap.level_77;
            case 78:
                return R.mipmap.level_78;
            case 79:
                return R.mipmap.level_79;
            case 80:
                return R.mipmap.level_80;
            case 81:
                return R.mipmap.level_81;
            case 82:
                return R.mipmap.level_82;
            case 83:
                return R.mipmap.level_83;
            case 84:
                return R.mipmap.level_84;
            case 85:
                return R.mipmap.level_85;
            case 86:
                return R.mipmap.level_86;
            case 87:
                return R.mipmap.level_87;
            case 88:
                return R.mipmap.level_88;
            case 89:
                return R.mipmap.level_89;
            case 90:
                return R.mipmap.level_90;
            case 91:
                return R.mipmap.level_91;
            case 92:
                return R.mipmap.level_92;
            case 93:
                return R.mipmap.level_93;
            case 94:
                return R.mipmap.level_94;
            case 95:
                return R.mipmap.level_95;
            case 96:
                return R.mipmap.level_96;
            case 97:
                return R.mipmap.level_97;
            case 98:
                return R.mipmap.level_98;
            case 99:
                return R.mipmap.level_99;
            case 100:
                return R.mipmap.level_100;
            case 101:
                return R.mipmap.level_101;
            case 102:
                return R.mipmap.level_102;
            case 103:
                return R.mipmap.level_103;
            case 104:
                return R.mipmap.level_104;
            case 105:
                return R.mipmap.level_105;
            case 106:
                return R.mipmap.level_106;
            case 107:
                return R.mipmap.level_107;
            case 108:
                return R.mipmap.level_108;
            case 109:
                return R.mipmap.level_109;
            case 110:
                return R.mipmap.level_110;
            case 111:
                return R.mipmap.level_111;
            case 112:
                return R.mipmap.level_112;
            case 113:
                return R.mipmap.level_113;
            case 114:
                return R.mipmap.level_114;
            case 115:
                return R.mipmap.level_115;
            case 116:
                return R.mipmap.level_116;
            case 117:
                return R.mipmap.level_117;
            case 118:
                return R.mipmap.level_118;
            case 119:
                return R.mipmap.level_119;
            case 120:
                return R.mipmap.level_120;
            case 121:
                return R.mipmap.level_121;
            case 122:
                return R.mipmap.level_122;
            case 123:
                return R.mipmap.level_123;
            case 124:
                return R.mipmap.level_124;
            case 125:
                return R.mipmap.level_125;
            case 126:
                return R.mipmap.level_126;
            case 127:
                return R.mipmap.level_127;
            case 128:
                return R.mipmap.level_128;
            case 129:
                return R.mipmap.level_129;
            case 130:
                return R.mipmap.level_130;
            case 131:
                return R.mipmap.level_131;
            case 132:
                return R.mipmap.level_132;
            case 133:
                return R.mipmap.level_133;
            case 134:
                return R.mipmap.level_134;
            case 135:
                return R.mipmap.level_135;
            case 136:
                return R.mipmap.level_136;
            case 137:
                return R.mipmap.level_137;
            case 138:
                return R.mipmap.level_138;
            case 139:
                return R.mipmap.level_139;
            case 140:
                return R.mipmap.level_140;
            case 141:
                return R.mipmap.level_141;
            case 142:
                return R.mipmap.level_142;
            case 143:
                return R.mipmap.level_143;
            case 144:
                return R.mipmap.level_144;
            case 145:
                return R.mipmap.level_145;
            case 146:
                return R.mipmap.level_146;
            case 147:
                return R.mipmap.level_147;
            case 148:
                return R.mipmap.level_148;
            case 149:
                return R.mipmap.level_149;
            // From level 150 on, the isPng flag chooses between two images for the same level;
            // below 150 it has no effect. For example, level 160 gives level_png_160 when isPng is
            // true and level_160 when it is false.
            case 150:
                return isPng ? R.mipmap.level_png_150 : R.mipmap.level_150;
            case 151:
                return isPng ? R.mipmap.level_png_151 : R.mipmap.level_151;
            case 152:
                return isPng ? R.mipmap.level_png_152 : R.mipmap.level_152;
            case 153:
                return isPng ? R.mipmap.level_png_153 : R.mipmap.level_153;
            case 154:
                return isPng ? R.mipmap.level_png_154 : R.mipmap.level_154;
            case 155:
                return isPng ? R.mipmap.level_png_155 : R.mipmap.level_155;
            case 156:
                return isPng ? R.mipmap.level_png_156 : R.mipmap.level_156;
            case 157:
                return isPng ? R.mipmap.level_png_157 : R.mipmap.level_157;
            case 158:
                return isPng ? R.mipmap.level_png_158 : R.mipmap.level_158;
            case 159:
                return isPng ? R.mipmap.level_png_159 : R.mipmap.level_159;
            case 160:
                return isPng ? R.mipmap.level_png_160 : R.mipmap.level_160;
            case 161:
                return isPng ? R.mipmap.level_png_161 : R.mipmap.level_161;
            case 162:
                return isPng ? R.mipmap.level_png_162 : R.mipmap.level_162;
            case 163:
                return isPng ? R.mipmap.level_png_163 : R.mipmap.level_163;
            case 164:
                return isPng ? R.mipmap.level_png_164 : R.mipmap.level_164;
            case 165:
                return isPng ? R.mipmap.level_png_165 : R.mipmap.level_165;
            case 166:
                return isPng ? R.mipmap.level_png_166 : R.mipmap.level_166;
            case 167:
                return isPng ? R.mipmap.level_png_167 : R.mipmap.level_167;
            case 168:
                return isPng ? R.mipmap.level_png_168 : R.mipmap.level_168;
            case 169:
                return isPng ? R.mipmap.level_png_169 : R.mipmap.level_169;
            case 170:
                return isPng ? R.mipmap.level_png_170 : R.mipmap.level_170;
            // Supporting a wider range needs a new case here plus matching mipmap resources, since
            // the ids come from R at compile time.
            default:
                break;
        }
        // 0 is never a valid Android resource id, so callers must test for it before handing the
        // result to a view or a Resources lookup; level 171 or -1 returns it.
        return 0;
    }
}
