/*
 * Rebuilds a fixed 1124-byte array one index at a time, checking candidate values against stored
 * 32-bit hash prefixes. The helper sha1_32 reduces a SHA-1 digest of a whole byte array to its
 * first four bytes, read as a big-endian int. A fills a fresh, zeroed array in index order. For
 * each index it tries that position's candidates in ascending order and stops when sha1_32 of the
 * entire array equals the constant for that position. Every check hashes all 1124 bytes, so each
 * constant depends on every earlier byte already being final and every later byte still being
 * zero, which forces the strict order from index 0 upward. No state is kept between calls, and
 * each call to A builds and returns a new array.
 */
package com.faceunity;

import java.security.MessageDigest;

/**
 * Has only static methods and no fields, so there is no instance state. Two calls share nothing
 * beyond what each one builds in its own local variables.
 */
public class authpack {

    /**
     * Hashes the whole of data with SHA-1 and packs the first four digest bytes big-endian into a
     * signed int. A digest beginning 0x12 0x34 0x56 0x78 yields 305419896, and one beginning 0x80
     * 0x00 0x00 0x00 yields -2147483648. Any exception inside the try makes the method return 0
     * instead of propagating. Only 32 of the 160 digest bits are kept, so different arrays can
     * share a result; A simply accepts the first candidate in its range whose result is equal.
     */
    public static int sha1_32(byte data[])
    {
        // The algorithm lookup and the hashing both sit inside one try. A missing provider and a
        // failure while hashing therefore both end in the same 0 result, and callers cannot tell
        // them apart.
        try {
            // A new MessageDigest is obtained on every call, so no digest state carries over from
            // one call to the next and concurrent callers each work on their own local instance.
            // The cost is one provider lookup per hash, and A pays it once for every candidate it
            // tries.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // digest(byte[]) feeds the whole array and completes the hash in one step, returning
            // the 20-byte SHA-1 result. The length of data is part of what is hashed, so arrays
            // that differ only in trailing zeros give different results. Only indices 0 to 3 of
            // the result are read.
            byte[] mdbytes = md.digest(data);
            // Each byte is masked with 0xff before shifting. Without the mask, a negative byte
            // such as 0x9A would widen to -102 instead of 154 and set every higher bit. With the
            // masks in place the four shifted fields never overlap, so adding them gives the same
            // value as OR-ing them. The first digest byte ends up in bits 24 to 31, so any digest
            // whose first byte is 0x80 or above produces a negative int; this is why many of the
            // constants in A are negative.
            return ((mdbytes[0]&0xff)<<24) + ((mdbytes[1]&0xff)<<16) + ((mdbytes[2]&0xff)<<8) + ((mdbytes[3]&0xff)<<0);
        }
        catch (Exception e)
        {
            // A failed hash looks like an ordinary result of 0. In A every comparison against a
            // nonzero constant then fails, so each loop runs through its whole range and leaves
            // its byte at the last candidate it tried.
            return 0;
        }
    }

    /**
     * Fixes one index per loop. Each loop writes candidates into data[k] in ascending order and
     * breaks as soon as sha1_32 of the full array equals the constant for k. Each call allocates
     * and returns a new array that the caller owns. Every candidate costs one SHA-1 over all 1124
     * bytes, which adds up to thousands of full-array hashes per call, so a caller that needs the
     * array again can keep the returned reference rather than rebuild it.
     */
    public static byte[] A() {
        // Java zero-fills a new array, so every index a loop has not yet reached holds 0. The
        // constant for index k is compared against a hash taken while the positions after k are
        // still zero. The length must stay at 1124, because the hashed input includes every one of
        // those trailing zeros.
        byte data[] = new byte[1124];

        // data[0] tries -73 through -56, 18 candidates. At this point only data[0] can be nonzero,
        // so each check hashes the candidate followed by 1123 zero bytes. The loop variable is an
        // int, and every range in A lies between -128 and 127 inclusive, so the (byte) cast keeps
        // each candidate exactly and never wraps.
        for (int i= -73; i< -55; i++)
        {
            // The write comes before the check, so after a break data[0] already holds the
            // matching value and nothing needs copying afterward. If no candidate matches, the
            // last write, -56, stays in place.
            data[0] = (byte)i;
            // A match leaves the loop through break and control falls into the loop for data[1].
            // No flag records whether a match happened; the only trace of the outcome is the value
            // left in the slot.
            if (sha1_32(data) == 1848734872)
                break;
        }
        // data[1] tries -59 through -44, 16 candidates. Each check hashes data[0] as the previous
        // loop left it together with the current candidate. If that loop ran out of candidates
        // instead of matching, this loop works from a different prefix, and its comparisons are
        // shifted as well.
        for (int i= -59; i< -43; i++)
        {
            data[1] = (byte)i;
            if (sha1_32(data) == 440342530)
                break;
        }
        // The range -1 to 12 includes 0, the value the slot already held. At i = 0 the array is
        // exactly what the previous loop left, so the hash equals that loop's result. If loop 1
        // matched, that result is 440342530, which differs from -1770263170, so 0 cannot be the
        // value chosen here and a match must land on -1 or on 1 through 12.
        for (int i= -1; i< 13; i++)
        {
            data[2] = (byte)i;
            if (sha1_32(data) == -1770263170)
                break;
        }
        // data[3] tries -29 through -17, 13 candidates, all negative. As unsigned bytes these are
        // 227 through 239, which is the value range SHA-1 actually processes for this position.
        for (int i= -29; i< -16; i++)
        {
            // Each write overwrites the previous candidate in place. That is why every check sees
            // exactly one trial value at index 3, with indices 0 to 2 fixed and 4 onward still
            // zero.
            data[3] = (byte)i;
            // The constant -1989411745 is negative, so it can only match a digest whose first byte
            // is 0x80 or higher, given how sha1_32 packs the bytes.
            if (sha1_32(data) == -1989411745)
                break;
        }
        // The range starts at -128, the smallest byte value, and covers 20 candidates up to -109;
        // as unsigned bytes that is 128 through 147. Starting at the lower bound is fine because
        // (byte)-128 is exact.
        for (int i= -128; i< -108; i++)
        {
            data[4] = (byte)i;
            if (sha1_32(data) == 783371814)
                break;
        }
        // data[5] tries 98 through 113, 16 positive candidates. The previous loop's range was
        // entirely negative, and the two ranges do not interact except through the data[4] value
        // now fixed in the hashed prefix.
        for (int i= 98; i< 114; i++)
        {
            data[5] = (byte)i;
            if (sha1_32(data) == -699012517)
                break;
        }
        // data[6] has 26 candidates, -112 through -87. Wider ranges cost more hashes in the worst
        // case: a full miss here runs 26 SHA-1 computations over the whole array before the loop
        // gives up at -87.
        for (int i= -112; i< -86; i++)
        {
            data[6] = (byte)i;
            if (sha1_32(data) == -1302831514)
                break;
        }
        for (int i= -75; i< -57; i++)
        {
            data[7] = (byte)i;
            if (sha1_32(data) == -918811372)
                break;
        }
        for (int i= -103; i< -87; i++)
        {
            data[8] = (byte)i;
            if (sha1_32(data) == -1583255721)
                break;
        }
        // data[9] tries 90 through 103. If none matches, the slot is left at 103. That leftover
        // value then feeds every later check, so one failed position changes the hashed input for
        // all 1114 positions after it.
        for (int i= 90; i< 104; i++)
        {
            data[9] = (byte)i;
            if (sha1_32(data) == -1797738666)
                break;
        }
        for (int i= -17; i< -1; i++)
        {
            data[10] = (byte)i;
            if (sha1_32(data) == -734047241)
                break;
        }
        // Only 5 candidates, -128 through -124, are tried for data[11]. Ranges differ in width
        // from one position to the next, so the number of hashes spent per index is not uniform.
        for (int i= -128; i< -123; i++)
        {
            data[11] = (byte)i;
            if (sha1_32(data) == 1068189075)
                break;
        }
        // data[12] tries 29 candidates, from -55 to -27. Candidates are tried from lowest to
        // highest, so if two of them happened to produce the same 32-bit prefix, the lower one
        // would be the one kept.
        for (int i= -55; i< -26; i++)
        {
            data[12] = (byte)i;
            if (sha1_32(data) == 1519488000)
                break;
        }
        for (int i= 21; i< 28; i++)
        {
            data[13] = (byte)i;
            if (sha1_32(data) == -1319251081)
                break;
        }
        // data[14] tries 115 through 127. The condition i < 128 makes 127 the last candidate; a
        // bound of 129 would let i reach 128, which the byte cast would wrap to -128.
        for (int i= 115; i< 128; i++)
        {
            data[14] = (byte)i;
            if (sha1_32(data) == -751148640)
                break;
        }
        for (int i= -123; i< -104; i++)
        {
            data[15] = (byte)i;
            if (sha1_32(data) == -144413480)
                break;
        }
        // data[16] tries 2 through 12. The range does not include 0, so the untouched value is
        // never re-tested here, and a miss leaves 12 rather than restoring 0.
        for (int i= 2; i< 13; i++)
        {
            data[16] = (byte)i;
            if (sha1_32(data) == 1182309642)
                break;
        }
        for (int i= 104; i< 113; i++)
        {
            data[17] = (byte)i;
            if (sha1_32(data) == 1556008519)
                break;
        }
        // data[18] has one of the widest ranges in the method: 31 candidates, from 95 to 125. The
        // worst case costs 31 full-array hashes for this one position.
        for (int i= 95; i< 126; i++)
        {
            data[18] = (byte)i;
            if (sha1_32(data) == -839917641)
                break;
        }
        for (int i= 21; i< 39; i++)
        {
            data[19] = (byte)i;
            if (sha1_32(data) == 839322458)
                break;
        }
        // data[20] tries -79 through -58, 22 candidates. By this point indices 0 to 19 are fixed,
        // and the check depends on all of them through the SHA-1 of the full array.
        for (int i= -79; i< -57; i++)
        {
            data[20] = (byte)i;
            if (sha1_32(data) == 211056102)
                break;
        }
        for (int i= 102; i< 121; i++)
        {
            data[21] = (byte)i;
            if (sha1_32(data) == -1844718461)
                break;
        }
        for (int i= -38; i< -17; i++)
        {
            data[22] = (byte)i;
            if (sha1_32(data) == -946359964)
                break;
        }
        for (int i= 65; i< 83; i++)
        {
            data[23] = (byte)i;
            if (sha1_32(data) == -830434859)
                break;
        }
        for (int i= 23; i< 34; i++)
        {
            data[24] = (byte)i;
            if (sha1_32(data) == -824794934)
                break;
        }
        // data[25] tries -80 through -61, which is 176 through 195 as unsigned bytes. A miss
        // leaves -61.
        for (int i= -80; i< -60; i++)
        {
            data[25] = (byte)i;
            if (sha1_32(data) == -1087037560)
                break;
        }
        for (int i= 13; i< 28; i++)
        {
            data[26] = (byte)i;
            if (sha1_32(data) == 463019148)
                break;
        }
        // data[27] tries 10 candidates, -114 through -105, and a miss leaves -105.
        for (int i= -114; i< -104; i++)
        {
            data[27] = (byte)i;
            if (sha1_32(data) == -2138919042)
                break;
        }
        for (int i= -33; i< -6; i++)
        {
            data[28] = (byte)i;
            if (sha1_32(data) == 142832844)
                break;
        }
        for (int i= 88; i< 103; i++)
        {
            data[29] = (byte)i;
            if (sha1_32(data) == 1047623583)
                break;
        }
        for (int i= -26; i< -8; i++)
        {
            data[30] = (byte)i;
            if (sha1_32(data) == -1814457395)
                break;
        }
        // Nine candidates, -87 through -79. With a range this narrow, a change to the prefix that
        // moved the matching value outside it would show up only as the fallback -79 remaining in
        // the slot.
        for (int i= -87; i< -78; i++)
        {
            data[31] = (byte)i;
            if (sha1_32(data) == -88305853)
                break;
        }
        for (int i= 28; i< 37; i++)
        {
            data[32] = (byte)i;
            if (sha1_32(data) == 892075726)
                break;
        }
        // data[33] tries 113 through 119, seven candidates near the top of the positive range.
        for (int i= 113; i< 120; i++)
        {
            data[33] = (byte)i;
            if (sha1_32(data) == 1616159571)
                break;
        }
        for (int i= 27; i< 50; i++)
        {
            data[34] = (byte)i;
            if (sha1_32(data) == -883141691)
                break;
        }
        // data[35] tries 8 through 13, six small positive candidates. A miss leaves 13.
        for (int i= 8; i< 14; i++)
        {
            data[35] = (byte)i;
            if (sha1_32(data) == 1042596243)
                break;
        }
        for (int i= 100; i< 119; i++)
        {
            data[36] = (byte)i;
            if (sha1_32(data) == 737847596)
                break;
        }
        for (int i= 50; i< 65; i++)
        {
            data[37] = (byte)i;
            if (sha1_32(data) == 1655308891)
                break;
        }
        // data[38] tries -34 through -28, seven candidates. As with every loop, the test for index
        // 38 compares against a hash over the whole array, so there is no shortcut of hashing only
        // the first 39 bytes.
        for (int i= -34; i< -27; i++)
        {
            data[38] = (byte)i;
            if (sha1_32(data) == 1442782307)
                break;
        }
        for (int i= -109; i< -82; i++)
        {
            data[39] = (byte)i;
            if (sha1_32(data) == 405146832)
                break;
        }
        for (int i= 37; i< 48; i++)
        {
            data[40] = (byte)i;
            if (sha1_32(data) == 1961989049)
                break;
        }
        for (int i= 82; i< 94; i++)
        {
            data[41] = (byte)i;
            if (sha1_32(data) == 96754969)
                break;
        }
        for (int i= 62; i< 76; i++)
        {
            data[42] = (byte)i;
            if (sha1_32(data) == -1285617431)
                break;
        }
        for (int i= -44; i< -26; i++)
        {
            data[43] = (byte)i;
            if (sha1_32(data) == -1142889785)
                break;
        }
        for (int i= 85; i< 106; i++)
        {
            data[44] = (byte)i;
            if (sha1_32(data) == -639529398)
                break;
        }
        // Six candidates, 3 through 8, for data[45]. They lie just above zero, but since 0 itself
        // is not among them, the slot cannot stay at its initial value.
        for (int i= 3; i< 9; i++)
        {
            data[45] = (byte)i;
            if (sha1_32(data) == -1517555239)
                break;
        }
        for (int i= 69; i< 87; i++)
        {
            data[46] = (byte)i;
            if (sha1_32(data) == -527951353)
                break;
        }
        // The range -9 to 11 spans zero. At i = 0 the array matches what loop 46 left, and if loop
        // 46 matched, that hash is -527951353, not 290039001, so a match here must come from a
        // nonzero candidate.
        for (int i= -9; i< 12; i++)
        {
            data[47] = (byte)i;
            // Comparing ints with == is exact here. Any difference in any of the four packed
            // digest bytes makes the values unequal.
            if (sha1_32(data) == 290039001)
                break;
        }
        for (int i= -118; i< -105; i++)
        {
            data[48] = (byte)i;
            if (sha1_32(data) == 1103174252)
                break;
        }
        for (int i= 64; i< 73; i++)
        {
            data[49] = (byte)i;
            if (sha1_32(data) == 1067745349)
                break;
        }
        // data[50] tries -101 through -90, 12 candidates, unsigned 155 through 166.
        for (int i= -101; i< -89; i++)
        {
            data[50] = (byte)i;
            if (sha1_32(data) == -842244048)
                break;
        }
        // data[51] tries 110 through 127, 18 candidates ending at the largest byte value. The
        // exclusive bound of 128 still fits in an int with no overflow concern.
        for (int i= 110; i< 128; i++)
        {
            data[51] = (byte)i;
            if (sha1_32(data) == -82207961)
                break;
        }
        for (int i= -74; i< -58; i++)
        {
            data[52] = (byte)i;
            if (sha1_32(data) == -1690341227)
                break;
        }
        for (int i= -85; i< -68; i++)
        {
            data[53] = (byte)i;
            if (sha1_32(data) == -1671452545)
                break;
        }
        for (int i= 37; i< 60; i++)
        {
            data[54] = (byte)i;
            if (sha1_32(data) == 312655083)
                break;
        }
        for (int i= -108; i< -81; i++)
        {
            data[55] = (byte)i;
            if (sha1_32(data) == -1088924010)
                break;
        }
        for (int i= 87; i< 97; i++)
        {
            data[56] = (byte)i;
            if (sha1_32(data) == 1538973256)
                break;
        }
        for (int i= -50; i< -26; i++)
        {
            data[57] = (byte)i;
            if (sha1_32(data) == -193507626)
                break;
        }
        for (int i= -64; i< -54; i++)
        {
            data[58] = (byte)i;
            if (sha1_32(data) == 918448595)
                break;
        }
        for (int i= -69; i< -50; i++)
        {
            data[59] = (byte)i;
            if (sha1_32(data) == 217989560)
                break;
        }
        // data[60] tries -80 through -64, 17 candidates, and a miss leaves -64.
        for (int i= -80; i< -63; i++)
        {
            data[60] = (byte)i;
            if (sha1_32(data) == -12522448)
                break;
        }
        // data[61] tries 101 through 119. Its constant, -673213715, is what the hash equals after
        // this loop if it matched, and the loop for data[62] relies on that value when it first
        // tests 0.
        for (int i= 101; i< 120; i++)
        {
            data[61] = (byte)i;
            if (sha1_32(data) == -673213715)
                break;
        }
        // The range for data[62] starts at 0, the slot's current value, so the first check hashes
        // the array unchanged since loop 61. If loop 61 matched, that hash is -673213715, which is
        // not 1943264037, so the loop always moves on to at least i = 1.
        for (int i= 0; i< 8; i++)
        {
            data[62] = (byte)i;
            // A match anywhere from 1 to 7 breaks here. With no match, data[62] ends at 7.
            if (sha1_32(data) == 1943264037)
                break;
        }
        for (int i= -34; i< -28; i++)
        {
            data[63] = (byte)i;
            if (sha1_32(data) == -1041843994)
                break;
        }
        for (int i= 72; i< 101; i++)
        {
            data[64] = (byte)i;
            if (sha1_32(data) == -850830301)
                break;
        }
        for (int i= -52; i< -38; i++)
        {
            data[65] = (byte)i;
            if (sha1_32(data) == 1215403974)
                break;
        }
        for (int i= -19; i< -7; i++)
        {
            data[66] = (byte)i;
            if (sha1_32(data) == 39732122)
                break;
        }
        for (int i= -50; i< -37; i++)
        {
            data[67] = (byte)i;
            if (sha1_32(data) == -815436160)
                break;
        }
        for (int i= -49; i< -30; i++)
        {
            data[68] = (byte)i;
            if (sha1_32(data) == -66890526)
                break;
        }
        // data[69] tries 89 through 98, ten candidates.
        for (int i= 89; i< 99; i++)
        {
            data[69] = (byte)i;
            if (sha1_32(data) == 863132208)
                break;
        }
        for (int i= 35; i< 51; i++)
        {
            data[70] = (byte)i;
            if (sha1_32(data) == 47329236)
                break;
        }
        for (int i= -62; i< -46; i++)
        {
            data[71] = (byte)i;
            if (sha1_32(data) == -1263447958)
                break;
        }
        for (int i= 51; i< 61; i++)
        {
            data[72] = (byte)i;
            if (sha1_32(data) == 721533538)
                break;
        }
        for (int i= 56; i< 81; i++)
        {
            data[73] = (byte)i;
            if (sha1_32(data) == 2030459573)
                break;
        }
        for (int i= -20; i< -1; i++)
        {
            data[74] = (byte)i;
            if (sha1_32(data) == -401070587)
                break;
        }
        // Only four candidates, 113 through 116, for data[75]. A miss leaves 116.
        for (int i= 113; i< 117; i++)
        {
            data[75] = (byte)i;
            if (sha1_32(data) == -1969297900)
                break;
        }
        // The range -21 to 3 includes 0. If loop 75 matched, the i = 0 check reproduces its
        // result, -1969297900, which differs from 1968332277, so a match here lands on a nonzero
        // value.
        for (int i= -21; i< 4; i++)
        {
            data[76] = (byte)i;
            if (sha1_32(data) == 1968332277)
                break;
        }
        for (int i= -28; i< -5; i++)
        {
            data[77] = (byte)i;
            if (sha1_32(data) == -1146819268)
                break;
        }
        // data[78] tries -128 through -123, six candidates at the bottom of the byte range,
        // unsigned 128 through 133.
        for (int i= -128; i< -122; i++)
        {
            data[78] = (byte)i;
            if (sha1_32(data) == -936499169)
                break;
        }
        for (int i= -42; i< -28; i++)
        {
            data[79] = (byte)i;
            if (sha1_32(data) == -848725234)
                break;
        }
        for (int i= -105; i< -87; i++)
        {
            data[80] = (byte)i;
            if (sha1_32(data) == 2118878454)
                break;
        }
        // data[81] tries 31 candidates, 6 through 36, which ties for the widest range in the
        // method.
        for (int i= 6; i< 37; i++)
        {
            data[81] = (byte)i;
            if (sha1_32(data) == -1330697883)
                break;
        }
        for (int i= 109; i< 126; i++)
        {
            data[82] = (byte)i;
            if (sha1_32(data) == -158378384)
                break;
        }
        // data[83] tries -127 through -122. Its constant, -457714767, is reused unchanged by the
        // next loop, so this loop's outcome decides how the next one behaves.
        for (int i= -127; i< -121; i++)
        {
            data[83] = (byte)i;
            // If this comparison succeeds, the array's hash at the moment of the break is exactly
            // -457714767. The loop for data[84] compares against that same value.
            if (sha1_32(data) == -457714767)
                break;
        }
        // data[84] tries -1 through 8 against the same constant as data[83]. If loop 83 broke on a
        // match, then at i = 0 the array is identical to its state at that break, the hash again
        // equals -457714767, and the loop stops no later than i = 0, leaving data[84] at -1 or 0.
        for (int i= -1; i< 9; i++)
        {
            // At i = -1 the slot differs from the zero it held during loop 83, so the hash is
            // recomputed over a changed array. The value 0 restores the exact array that produced
            // the earlier match.
            data[84] = (byte)i;
            // If loop 83 ran out of candidates without matching, the i = 0 argument no longer
            // applies: the hash at i = 0 then corresponds to data[83] = -122, and whether any
            // candidate here matches is not settled by the previous loop.
            if (sha1_32(data) == -457714767)
                break;
        }
        // The range 43 to 43 holds a single candidate. data[85] becomes 43 whether or not the
        // comparison succeeds, and the loop runs exactly one hash.
        for (int i= 43; i< 44; i++)
        {
            // Because this is the only write, 43 is also the fallback value. The hash check
            // affects control flow only, never what is stored.
            data[85] = (byte)i;
            if (sha1_32(data) == 51550210)
                break;
        }
        for (int i= 89; i< 116; i++)
        {
            data[86] = (byte)i;
            if (sha1_32(data) == -607670520)
                break;
        }
        for (int i= 52; i< 68; i++)
        {
            data[87] = (byte)i;
            if (sha1_32(data) == 1945887802)
                break;
        }
        for (int i= -57; i< -41; i++)
        {
            data[88] = (byte)i;
            if (sha1_32(data) == 1528463249)
                break;
        }
        for (int i= 71; i< 97; i++)
        {
            data[89] = (byte)i;
            if (sha1_32(data) == -445280937)
                break;
        }
        // data[90] tries 108 through 122, 15 candidates, and a miss leaves 122.
        for (int i= 108; i< 123; i++)
        {
            data[90] = (byte)i;
            if (sha1_32(data) == 1529554900)
                break;
        }
        for (int i= -77; i< -50; i++)
        {
            data[91] = (byte)i;
            if (sha1_32(data) == -43801785)
                break;
        }
        for (int i= 54; i< 79; i++)
        {
            data[92] = (byte)i;
            if (sha1_32(data) == -1640080610)
                break;
        }
        for (int i= 38; i< 57; i++)
        {
            data[93] = (byte)i;
            if (sha1_32(data) == 175654087)
                break;
        }
        for (int i= -31; i< -11; i++)
        {
            data[94] = (byte)i;
            if (sha1_32(data) == -1590649081)
                break;
        }
        for (int i= -16; i< -3; i++)
        {
            data[95] = (byte)i;
            if (sha1_32(data) == 166714281)
                break;
        }
        for (int i= 49; i< 68; i++)
        {
            data[96] = (byte)i;
            if (sha1_32(data) == -1352355753)
                break;
        }
        // data[97] tries -120 through -112, nine candidates, unsigned 136 through 144.
        for (int i= -120; i< -111; i++)
        {
            data[97] = (byte)i;
            if (sha1_32(data) == -1787807284)
                break;
        }
        for (int i= -31; i< -16; i++)
        {
            data[98] = (byte)i;
            if (sha1_32(data) == 2003288099)
                break;
        }
        for (int i= 76; i< 96; i++)
        {
            data[99] = (byte)i;
            if (sha1_32(data) == 839029816)
                break;
        }
        // data[100] tries 24 candidates, -84 through -61. By now a hundred earlier positions are
        // part of every hashed input.
        for (int i= -84; i< -60; i++)
        {
            data[100] = (byte)i;
            if (sha1_32(data) == -1479574528)
                break;
        }
        for (int i= 86; i< 106; i++)
        {
            data[101] = (byte)i;
            if (sha1_32(data) == 1660687063)
                break;
        }
        for (int i= -28; i< -19; i++)
        {
            data[102] = (byte)i;
            if (sha1_32(data) == -456783610)
                break;
        }
        // The range -14 to 3 spans zero. If loop 102 matched, the i = 0 check reproduces
        // -456783610, not 1986017147, so the match here must fall on a nonzero value.
        for (int i= -14; i< 4; i++)
        {
            data[103] = (byte)i;
            if (sha1_32(data) == 1986017147)
                break;
        }
        for (int i= 10; i< 28; i++)
        {
            data[104] = (byte)i;
            if (sha1_32(data) == -298286123)
                break;
        }
        for (int i= -123; i< -110; i++)
        {
            data[105] = (byte)i;
            if (sha1_32(data) == -530823368)
                break;
        }
        for (int i= -25; i< -7; i++)
        {
            data[106] = (byte)i;
            if (sha1_32(data) == 1677856052)
                break;
        }
        for (int i= -50; i< -25; i++)
        {
            data[107] = (byte)i;
            if (sha1_32(data) == 1903044364)
                break;
        }
        for (int i= 50; i< 75; i++)
        {
            data[108] = (byte)i;
            if (sha1_32(data) == 1711405556)
                break;
        }
        // data[109] tries 116 through 127, 12 candidates ending at the largest byte value.
        for (int i= 116; i< 128; i++)
        {
            data[109] = (byte)i;
            if (sha1_32(data) == 1065230064)
                break;
        }
        for (int i= 4; i< 23; i++)
        {
            data[110] = (byte)i;
            if (sha1_32(data) == 1503640399)
                break;
        }
        // Five candidates, -2 through 2, for data[111]. The middle candidate 0 re-tests the
        // untouched array, which cannot match here if loop 110 matched, because its constant
        // 1503640399 differs from -1863946198.
        for (int i= -2; i< 3; i++)
        {
            data[111] = (byte)i;
            if (sha1_32(data) == -1863946198)
                break;
        }
        for (int i= 67; i< 84; i++)
        {
            data[112] = (byte)i;
            if (sha1_32(data) == -1277016810)
                break;
        }
        for (int i= -109; i< -80; i++)
        {
            data[113] = (byte)i;
            if (sha1_32(data) == 614587029)
                break;
        }
        for (int i= -73; i< -58; i++)
        {
            data[114] = (byte)i;
            if (sha1_32(data) == 1228668458)
                break;
        }
        // data[115] tries -128 through -124, five candidates, and a miss leaves -124.
        for (int i= -128; i< -123; i++)
        {
            data[115] = (byte)i;
            if (sha1_32(data) == 424214280)
                break;
        }
        for (int i= -48; i< -34; i++)
        {
            data[116] = (byte)i;
            if (sha1_32(data) == -1912581291)
                break;
        }
        for (int i= 99; i< 116; i++)
        {
            data[117] = (byte)i;
            if (sha1_32(data) == 671090143)
                break;
        }
        for (int i= -93; i< -64; i++)
        {
            data[118] = (byte)i;
            if (sha1_32(data) == 1597540227)
                break;
        }
        for (int i= 7; i< 22; i++)
        {
            data[119] = (byte)i;
            if (sha1_32(data) == 478193375)
                break;
        }
        for (int i= -88; i< -77; i++)
        {
            data[120] = (byte)i;
            if (sha1_32(data) == -1412712981)
                break;
        }
        for (int i= 37; i< 65; i++)
        {
            data[121] = (byte)i;
            if (sha1_32(data) == -64022782)
                break;
        }
        for (int i= -52; i< -40; i++)
        {
            data[122] = (byte)i;
            if (sha1_32(data) == -1900890904)
                break;
        }
        for (int i= 15; i< 28; i++)
        {
            data[123] = (byte)i;
            if (sha1_32(data) == -1874662188)
                break;
        }
        for (int i= -40; i< -20; i++)
        {
            data[124] = (byte)i;
            if (sha1_32(data) == 1588255779)
                break;
        }
        // data[125] tries -53 through -43, eleven candidates, unsigned 203 through 213.
        for (int i= -53; i< -42; i++)
        {
            data[125] = (byte)i;
            if (sha1_32(data) == -1790814658)
                break;
        }
        for (int i= 37; i< 53; i++)
        {
            data[126] = (byte)i;
            if (sha1_32(data) == 441461922)
                break;
        }
        for (int i= -77; i< -59; i++)
        {
            data[127] = (byte)i;
            if (sha1_32(data) == -775944550)
                break;
        }
        for (int i= 4; i< 29; i++)
        {
            data[128] = (byte)i;
            if (sha1_32(data) == -1692876312)
                break;
        }
        for (int i= -107; i< -83; i++)
        {
            data[129] = (byte)i;
            if (sha1_32(data) == 1649568873)
                break;
        }
        for (int i= 5; i< 29; i++)
        {
            data[130] = (byte)i;
            if (sha1_32(data) == 764905571)
                break;
        }
        // Single candidate again: data[131] becomes 92 whatever the comparison returns, so this
        // step always costs exactly one hash.
        for (int i= 92; i< 93; i++)
        {
            data[131] = (byte)i;
            // The break has no effect on the stored value here, because the loop would end after
            // this one iteration either way.
            if (sha1_32(data) == 455169799)
                break;
        }
        for (int i= 63; i< 78; i++)
        {
            data[132] = (byte)i;
            if (sha1_32(data) == 1122866649)
                break;
        }
        for (int i= 54; i< 69; i++)
        {
            data[133] = (byte)i;
            if (sha1_32(data) == -1139799968)
                break;
        }
        for (int i= -21; i< -7; i++)
        {
            data[134] = (byte)i;
            if (sha1_32(data) == -331023199)
                break;
        }
        for (int i= 77; i< 85; i++)
        {
            data[135] = (byte)i;
            if (sha1_32(data) == 1548040917)
                break;
        }
        for (int i= -128; i< -116; i++)
        {
            data[136] = (byte)i;
            if (sha1_32(data) == 976777768)
                break;
        }
        // data[137] tries 119 through 127, nine candidates ending at the largest byte value.
        for (int i= 119; i< 128; i++)
        {
            data[137] = (byte)i;
            if (sha1_32(data) == 717680100)
                break;
        }
        for (int i= -117; i< -95; i++)
        {
            data[138] = (byte)i;
            if (sha1_32(data) == 634000713)
                break;
        }
        for (int i= -48; i< -26; i++)
        {
            data[139] = (byte)i;
            if (sha1_32(data) == -106540589)
                break;
        }
        for (int i= 55; i< 72; i++)
        {
            data[140] = (byte)i;
            if (sha1_32(data) == -24501180)
                break;
        }
        for (int i= -50; i< -25; i++)
        {
            data[141] = (byte)i;
            if (sha1_32(data) == -1614233573)
                break;
        }
        // data[142] tries -128 through -114, 15 candidates at the bottom of the byte range.
        for (int i= -128; i< -113; i++)
        {
            data[142] = (byte)i;
            if (sha1_32(data) == -268518384)
                break;
        }
        for (int i= -26; i< -18; i++)
        {
            data[143] = (byte)i;
            if (sha1_32(data) == -850557011)
                break;
        }
        for (int i= -95; i< -66; i++)
        {
            data[144] = (byte)i;
            if (sha1_32(data) == 1244723441)
                break;
        }
        for (int i= 37; i< 49; i++)
        {
            data[145] = (byte)i;
            if (sha1_32(data) == -550458631)
                break;
        }
        // Only four candidates, -128 through -125, for data[146]. A miss leaves -125, which is 131
        // as an unsigned byte.
        for (int i= -128; i< -124; i++)
        {
            data[146] = (byte)i;
            if (sha1_32(data) == -1244093279)
                break;
        }
        for (int i= -16; i< -3; i++)
        {
            data[147] = (byte)i;
            if (sha1_32(data) == -1247700070)
                break;
        }
        for (int i= 40; i< 54; i++)
        {
            data[148] = (byte)i;
            if (sha1_32(data) == -2092048529)
                break;
        }
        for (int i= 95; i< 114; i++)
        {
            data[149] = (byte)i;
            if (sha1_32(data) == 14601276)
                break;
        }
        for (int i= -110; i< -84; i++)
        {
            data[150] = (byte)i;
            if (sha1_32(data) == -1639002307)
                break;
        }
        // data[151] tries -11 through -6, six candidates, unsigned 245 through 250.
        for (int i= -11; i< -5; i++)
        {
            data[151] = (byte)i;
            if (sha1_32(data) == -1457768990)
                break;
        }
        for (int i= 52; i< 59; i++)
        {
            data[152] = (byte)i;
            if (sha1_32(data) == 1679232965)
                break;
        }
        for (int i= 107; i< 118; i++)
        {
            data[153] = (byte)i;
            if (sha1_32(data) == -1563836520)
                break;
        }
        for (int i= 37; i< 44; i++)
        {
            data[154] = (byte)i;
            if (sha1_32(data) == -1507412933)
                break;
        }
        for (int i= 53; i< 66; i++)
        {
            data[155] = (byte)i;
            if (sha1_32(data) == -376575163)
                break;
        }
        for (int i= 112; i< 127; i++)
        {
            data[156] = (byte)i;
            if (sha1_32(data) == 394637658)
                break;
        }
        // data[157] tries -30 through -23, eight candidates, and a miss leaves -23.
        for (int i= -30; i< -22; i++)
        {
            data[157] = (byte)i;
            if (sha1_32(data) == 2051573023)
                break;
        }
        for (int i= 20; i< 46; i++)
        {
            data[158] = (byte)i;
            if (sha1_32(data) == -1864665938)
                break;
        }
        for (int i= -23; i< -8; i++)
        {
            data[159] = (byte)i;
            if (sha1_32(data) == 1003139678)
                break;
        }
        // Three candidates, 44 through 46, for data[160]. Narrow ranges like this keep the
        // per-position cost small.
        for (int i= 44; i< 47; i++)
        {
            data[160] = (byte)i;
            if (sha1_32(data) == 783060999)
                break;
        }
        for (int i= -50; i< -34; i++)
        {
            data[161] = (byte)i;
            if (sha1_32(data) == -218011278)
                break;
        }
        // data[162] tries -26 through -24, three candidates, unsigned 230 through 232.
        for (int i= -26; i< -23; i++)
        {
            data[162] = (byte)i;
            if (sha1_32(data) == 655402112)
                break;
        }
        for (int i= -45; i< -27; i++)
        {
            data[163] = (byte)i;
            if (sha1_32(data) == -1484502790)
                break;
        }
        // The range -1 to 22 includes 0. If loop 163 matched, the i = 0 check reproduces
        // -1484502790, not 1476410385, so the chosen value is -1 or one of 1 through 22.
        for (int i= -1; i< 23; i++)
        {
            data[164] = (byte)i;
            if (sha1_32(data) == 1476410385)
                break;
        }
        for (int i= -41; i< -28; i++)
        {
            data[165] = (byte)i;
            if (sha1_32(data) == -1987397208)
                break;
        }
        for (int i= -14; i< 12; i++)
        {
            data[166] = (byte)i;
            if (sha1_32(data) == -154711351)
                break;
        }
        for (int i= -126; i< -108; i++)
        {
            data[167] = (byte)i;
            if (sha1_32(data) == 1446920743)
                break;
        }
        for (int i= 95; i< 123; i++)
        {
            data[168] = (byte)i;
            if (sha1_32(data) == 2128810452)
                break;
        }
        for (int i= 13; i< 32; i++)
        {
            data[169] = (byte)i;
            if (sha1_32(data) == -2035290522)
                break;
        }
        // data[170] tries 53 through 60, eight candidates, and a miss leaves 60.
        for (int i= 53; i< 61; i++)
        {
            data[170] = (byte)i;
            if (sha1_32(data) == 257304609)
                break;
        }
        for (int i= -85; i< -61; i++)
        {
            data[171] = (byte)i;
            if (sha1_32(data) == 286875998)
                break;
        }
        for (int i= 46; i< 66; i++)
        {
            data[172] = (byte)i;
            if (sha1_32(data) == 1180735287)
                break;
        }
        for (int i= 52; i< 65; i++)
        {
            data[173] = (byte)i;
            if (sha1_32(data) == -1128184003)
                break;
        }
        for (int i= -77; i< -57; i++)
        {
            data[174] = (byte)i;
            if (sha1_32(data) == -99690652)
                break;
        }
        for (int i= -51; i< -27; i++)
        {
            data[175] = (byte)i;
            if (sha1_32(data) == 55803386)
                break;
        }
        for (int i= 66; i< 90; i++)
        {
            data[176] = (byte)i;
            if (sha1_32(data) == -497808255)
                break;
        }
        for (int i= 37; i< 45; i++)
        {
            data[177] = (byte)i;
            if (sha1_32(data) == 1802882481)
                break;
        }
        for (int i= 73; i< 91; i++)
        {
            data[178] = (byte)i;
            if (sha1_32(data) == 257155405)
                break;
        }
        for (int i= 108; i< 120; i++)
        {
            data[179] = (byte)i;
            if (sha1_32(data) == -912053008)
                break;
        }
        for (int i= -102; i< -78; i++)
        {
            data[180] = (byte)i;
            if (sha1_32(data) == 1783805253)
                break;
        }
        for (int i= -22; i< -3; i++)
        {
            data[181] = (byte)i;
            if (sha1_32(data) == 1531911954)
                break;
        }
        // data[182] has one candidate, 117, so it always ends at 117 after a single hash.
        for (int i= 117; i< 118; i++)
        {
            data[182] = (byte)i;
            if (sha1_32(data) == 893212691)
                break;
        }
        // data[183] tries -33 through -31, three candidates, right after a single-candidate
        // position.
        for (int i= -33; i< -30; i++)
        {
            data[183] = (byte)i;
            if (sha1_32(data) == -1498999058)
                break;
        }
        for (int i= -68; i< -40; i++)
        {
            data[184] = (byte)i;
            if (sha1_32(data) == 1423562796)
                break;
        }
        for (int i= 66; i< 91; i++)
        {
            data[185] = (byte)i;
            if (sha1_32(data) == 1731030462)
                break;
        }
        for (int i= -29; i< -1; i++)
        {
            data[186] = (byte)i;
            if (sha1_32(data) == 1116830378)
                break;
        }
        for (int i= 53; i< 69; i++)
        {
            data[187] = (byte)i;
            if (sha1_32(data) == 1744534032)
                break;
        }
        for (int i= 12; i< 40; i++)
        {
            data[188] = (byte)i;
            if (sha1_32(data) == -601986560)
                break;
        }
        for (int i= 100; i< 120; i++)
        {
            data[189] = (byte)i;
            if (sha1_32(data) == 1198837415)
                break;
        }
        for (int i= 78; i< 99; i++)
        {
            data[190] = (byte)i;
            if (sha1_32(data) == 1650208990)
                break;
        }
        // data[191] tries -109 through -103, seven candidates.
        for (int i= -109; i< -102; i++)
        {
            data[191] = (byte)i;
            if (sha1_32(data) == -360190848)
                break;
        }
        for (int i= -27; i< -13; i++)
        {
            data[192] = (byte)i;
            if (sha1_32(data) == -1752286621)
                break;
        }
        for (int i= 16; i< 24; i++)
        {
            data[193] = (byte)i;
            if (sha1_32(data) == -328223221)
                break;
        }
        for (int i= -96; i< -75; i++)
        {
            data[194] = (byte)i;
            if (sha1_32(data) == -1696794772)
                break;
        }
        for (int i= -81; i< -50; i++)
        {
            data[195] = (byte)i;
            if (sha1_32(data) == -571778370)
                break;
        }
        for (int i= -32; i< -5; i++)
        {
            data[196] = (byte)i;
            if (sha1_32(data) == -1455702283)
                break;
        }
        // data[197] tries 70 through 76, seven candidates, and a miss leaves 76.
        for (int i= 70; i< 77; i++)
        {
            data[197] = (byte)i;
            if (sha1_32(data) == 2096035073)
                break;
        }
        for (int i= 103; i< 112; i++)
        {
            data[198] = (byte)i;
            if (sha1_32(data) == 1470487577)
                break;
        }
        for (int i= 89; i< 114; i++)
        {
            data[199] = (byte)i;
            if (sha1_32(data) == -1652861132)
                break;
        }
        for (int i= 36; i< 45; i++)
        {
            data[200] = (byte)i;
            if (sha1_32(data) == -1340693141)
                break;
        }
        for (int i= 103; i< 116; i++)
        {
            data[201] = (byte)i;
            if (sha1_32(data) == 967331979)
                break;
        }
        for (int i= -71; i< -52; i++)
        {
            data[202] = (byte)i;
            if (sha1_32(data) == -625360795)
                break;
        }
        for (int i= -124; i< -107; i++)
        {
            data[203] = (byte)i;
            if (sha1_32(data) == 383625816)
                break;
        }
        for (int i= -43; i< -36; i++)
        {
            data[204] = (byte)i;
            if (sha1_32(data) == 510562625)
                break;
        }
        for (int i= -19; i< 4; i++)
        {
            data[205] = (byte)i;
            if (sha1_32(data) == -334893065)
                break;
        }
        // data[206] tries 31 through 35, five candidates.
        for (int i= 31; i< 36; i++)
        {
            data[206] = (byte)i;
            if (sha1_32(data) == -802595097)
                break;
        }
        for (int i= -48; i< -31; i++)
        {
            data[207] = (byte)i;
            if (sha1_32(data) == 1315871593)
                break;
        }
        for (int i= 42; i< 52; i++)
        {
            data[208] = (byte)i;
            if (sha1_32(data) == 475761853)
                break;
        }
        for (int i= -65; i< -49; i++)
        {
            data[209] = (byte)i;
            if (sha1_32(data) == -1552919602)
                break;
        }
        for (int i= 89; i< 110; i++)
        {
            data[210] = (byte)i;
            if (sha1_32(data) == -1138998817)
                break;
        }
        for (int i= -99; i< -80; i++)
        {
            data[211] = (byte)i;
            if (sha1_32(data) == 1762276252)
                break;
        }
        // data[212] tries -31 through -25, seven candidates, unsigned 225 through 231.
        for (int i= -31; i< -24; i++)
        {
            data[212] = (byte)i;
            if (sha1_32(data) == -96786847)
                break;
        }
        for (int i= -23; i< -7; i++)
        {
            data[213] = (byte)i;
            if (sha1_32(data) == 581725616)
                break;
        }
        for (int i= -67; i< -57; i++)
        {
            data[214] = (byte)i;
            if (sha1_32(data) == 117239231)
                break;
        }
        for (int i= -22; i< -9; i++)
        {
            data[215] = (byte)i;
            if (sha1_32(data) == -1446869379)
                break;
        }
        for (int i= -87; i< -69; i++)
        {
            data[216] = (byte)i;
            if (sha1_32(data) == 1747849167)
                break;
        }
        for (int i= 23; i< 47; i++)
        {
            data[217] = (byte)i;
            if (sha1_32(data) == -2078485103)
                break;
        }
        for (int i= 25; i< 49; i++)
        {
            data[218] = (byte)i;
            if (sha1_32(data) == -1339324615)
                break;
        }
        for (int i= -61; i< -53; i++)
        {
            data[219] = (byte)i;
            if (sha1_32(data) == -156416780)
                break;
        }
        for (int i= 61; i< 78; i++)
        {
            data[220] = (byte)i;
            if (sha1_32(data) == 746333629)
                break;
        }
        for (int i= 88; i< 99; i++)
        {
            data[221] = (byte)i;
            if (sha1_32(data) == -1122809205)
                break;
        }
        // data[222] tries -128 through -120, nine candidates.
        for (int i= -128; i< -119; i++)
        {
            data[222] = (byte)i;
            if (sha1_32(data) == 413103710)
                break;
        }
        for (int i= 20; i< 36; i++)
        {
            data[223] = (byte)i;
            if (sha1_32(data) == 1050870778)
                break;
        }
        for (int i= 49; i< 66; i++)
        {
            data[224] = (byte)i;
            if (sha1_32(data) == -1778787360)
                break;
        }
        for (int i= -80; i< -60; i++)
        {
            data[225] = (byte)i;
            if (sha1_32(data) == -1069762337)
                break;
        }
        for (int i= -92; i< -71; i++)
        {
            data[226] = (byte)i;
            if (sha1_32(data) == -910007347)
                break;
        }
        for (int i= 89; i< 99; i++)
        {
            data[227] = (byte)i;
            if (sha1_32(data) == 783252093)
                break;
        }
        for (int i= 28; i< 45; i++)
        {
            data[228] = (byte)i;
            if (sha1_32(data) == 93299308)
                break;
        }
        // data[229] tries 31 candidates, -120 through -90, one of the widest ranges. A miss costs
        // 31 full-array hashes and leaves -90.
        for (int i= -120; i< -89; i++)
        {
            data[229] = (byte)i;
            if (sha1_32(data) == 736503767)
                break;
        }
        for (int i= -74; i< -61; i++)
        {
            data[230] = (byte)i;
            if (sha1_32(data) == 1077353418)
                break;
        }
        for (int i= 30; i< 44; i++)
        {
            data[231] = (byte)i;
            if (sha1_32(data) == -1643574523)
                break;
        }
        for (int i= 45; i< 69; i++)
        {
            data[232] = (byte)i;
            if (sha1_32(data) == 974026638)
                break;
        }
        for (int i= -82; i< -60; i++)
        {
            data[233] = (byte)i;
            if (sha1_32(data) == 387192632)
                break;
        }
        for (int i= -122; i< -104; i++)
        {
            data[234] = (byte)i;
            if (sha1_32(data) == 863285406)
                break;
        }
        for (int i= 91; i< 108; i++)
        {
            data[235] = (byte)i;
            if (sha1_32(data) == 1840629799)
                break;
        }
        for (int i= -51; i< -39; i++)
        {
            data[236] = (byte)i;
            if (sha1_32(data) == -263975986)
                break;
        }
        for (int i= 79; i< 90; i++)
        {
            data[237] = (byte)i;
            if (sha1_32(data) == -1393932466)
                break;
        }
        for (int i= -101; i< -74; i++)
        {
            data[238] = (byte)i;
            if (sha1_32(data) == -458391193)
                break;
        }
        // Three candidates, -128 through -126, for data[239], unsigned 128 through 130.
        for (int i= -128; i< -125; i++)
        {
            data[239] = (byte)i;
            if (sha1_32(data) == -1463564170)
                break;
        }
        for (int i= 13; i< 30; i++)
        {
            data[240] = (byte)i;
            if (sha1_32(data) == -1573852399)
                break;
        }
        for (int i= 73; i< 79; i++)
        {
            data[241] = (byte)i;
            if (sha1_32(data) == -849693835)
                break;
        }
        for (int i= -126; i< -116; i++)
        {
            data[242] = (byte)i;
            if (sha1_32(data) == 1738168719)
                break;
        }
        for (int i= 45; i< 67; i++)
        {
            data[243] = (byte)i;
            if (sha1_32(data) == 933724005)
                break;
        }
        for (int i= -99; i< -80; i++)
        {
            data[244] = (byte)i;
            if (sha1_32(data) == 821738667)
                break;
        }
        // data[245] tries -128 through -117, twelve candidates.
        for (int i= -128; i< -116; i++)
        {
            data[245] = (byte)i;
            if (sha1_32(data) == -31315547)
                break;
        }
        for (int i= -124; i< -101; i++)
        {
            data[246] = (byte)i;
            if (sha1_32(data) == -749633890)
                break;
        }
        for (int i= 84; i< 109; i++)
        {
            data[247] = (byte)i;
            if (sha1_32(data) == 1918238437)
                break;
        }
        for (int i= -39; i< -17; i++)
        {
            data[248] = (byte)i;
            if (sha1_32(data) == -1885426603)
                break;
        }
        for (int i= -109; i< -89; i++)
        {
            data[249] = (byte)i;
            if (sha1_32(data) == 469294161)
                break;
        }
        for (int i= -21; i< -3; i++)
        {
            data[250] = (byte)i;
            if (sha1_32(data) == -674283301)
                break;
        }
        for (int i= -44; i< -37; i++)
        {
            data[251] = (byte)i;
            if (sha1_32(data) == -857540284)
                break;
        }
        for (int i= -68; i< -44; i++)
        {
            data[252] = (byte)i;
            if (sha1_32(data) == 1872884869)
                break;
        }
        for (int i= 54; i< 66; i++)
        {
            data[253] = (byte)i;
            if (sha1_32(data) == 891232322)
                break;
        }
        for (int i= 53; i< 80; i++)
        {
            data[254] = (byte)i;
            if (sha1_32(data) == 1524093996)
                break;
        }
        for (int i= -106; i< -87; i++)
        {
            data[255] = (byte)i;
            if (sha1_32(data) == -1723798655)
                break;
        }
        for (int i= -46; i< -17; i++)
        {
            data[256] = (byte)i;
            if (sha1_32(data) == -1885297813)
                break;
        }
        // data[257] tries -128 through -120, nine candidates, and a miss leaves -120.
        for (int i= -128; i< -119; i++)
        {
            data[257] = (byte)i;
            if (sha1_32(data) == -1482664665)
                break;
        }
        for (int i= -89; i< -70; i++)
        {
            data[258] = (byte)i;
            if (sha1_32(data) == 970741701)
                break;
        }
        // The range -27 to 0 ends at 0. If loop 258 matched, the i = 0 check reproduces 970741701,
        // not 1909876139, so a match must come at a negative value; with no match the slot ends at
        // 0, the same as its untouched value.
        for (int i= -27; i< 1; i++)
        {
            data[259] = (byte)i;
            if (sha1_32(data) == 1909876139)
                break;
        }
        for (int i= -92; i< -85; i++)
        {
            data[260] = (byte)i;
            if (sha1_32(data) == -144722891)
                break;
        }
        for (int i= 109; i< 115; i++)
        {
            data[261] = (byte)i;
            if (sha1_32(data) == 363117900)
                break;
        }
        for (int i= -119; i< -105; i++)
        {
            data[262] = (byte)i;
            if (sha1_32(data) == -1248024437)
                break;
        }
        for (int i= -95; i< -79; i++)
        {
            data[263] = (byte)i;
            if (sha1_32(data) == 1720046008)
                break;
        }
        for (int i= 22; i< 32; i++)
        {
            data[264] = (byte)i;
            if (sha1_32(data) == -1775927167)
                break;
        }
        for (int i= -41; i< -24; i++)
        {
            data[265] = (byte)i;
            if (sha1_32(data) == 904705567)
                break;
        }
        // The range -3 to 5 includes 0. If loop 265 matched, the i = 0 check gives 904705567
        // rather than 2109590933, so the chosen value is nonzero.
        for (int i= -3; i< 6; i++)
        {
            data[266] = (byte)i;
            if (sha1_32(data) == 2109590933)
                break;
        }
        for (int i= 48; i< 61; i++)
        {
            data[267] = (byte)i;
            if (sha1_32(data) == -485455719)
                break;
        }
        for (int i= 92; i< 108; i++)
        {
            data[268] = (byte)i;
            if (sha1_32(data) == -1632903995)
                break;
        }
        for (int i= 70; i< 77; i++)
        {
            data[269] = (byte)i;
            if (sha1_32(data) == -84863909)
                break;
        }
        for (int i= 63; i< 74; i++)
        {
            data[270] = (byte)i;
            if (sha1_32(data) == -1577946250)
                break;
        }
        for (int i= 112; i< 128; i++)
        {
            data[271] = (byte)i;
            if (sha1_32(data) == 656968183)
                break;
        }
        for (int i= 10; i< 28; i++)
        {
            data[272] = (byte)i;
            if (sha1_32(data) == -1520513645)
                break;
        }
        // data[273] tries -128 through -123, six candidates.
        for (int i= -128; i< -122; i++)
        {
            data[273] = (byte)i;
            if (sha1_32(data) == -438954665)
                break;
        }
        for (int i= 117; i< 126; i++)
        {
            data[274] = (byte)i;
            if (sha1_32(data) == 2128075576)
                break;
        }
        for (int i= -90; i< -81; i++)
        {
            data[275] = (byte)i;
            if (sha1_32(data) == -671412346)
                break;
        }
        // The range -1 to 9 includes 0. If loop 275 matched, the hash at i = 0 is -671412346,
        // which differs from 513788787, so 0 is passed over.
        for (int i= -1; i< 10; i++)
        {
            data[276] = (byte)i;
            if (sha1_32(data) == 513788787)
                break;
        }
        for (int i= 41; i< 64; i++)
        {
            data[277] = (byte)i;
            if (sha1_32(data) == 605726904)
                break;
        }
        for (int i= 19; i< 46; i++)
        {
            data[278] = (byte)i;
            if (sha1_32(data) == -1140412664)
                break;
        }
        for (int i= -64; i< -53; i++)
        {
            data[279] = (byte)i;
            if (sha1_32(data) == 476267239)
                break;
        }
        for (int i= 103; i< 111; i++)
        {
            data[280] = (byte)i;
            if (sha1_32(data) == 1218323697)
                break;
        }
        // The range -11 to 0 ends at 0. If loop 280 matched, the final i = 0 check gives
        // 1218323697, not 637164424, so a match is a negative value. A miss leaves 0, and the next
        // loop then hashes the same array loop 280 produced.
        for (int i= -11; i< 1; i++)
        {
            data[281] = (byte)i;
            if (sha1_32(data) == 637164424)
                break;
        }
        // data[282] tries 30 candidates, -12 through 17, spanning zero. The previous slot's
        // outcome only matters here through the prefix that gets hashed.
        for (int i= -12; i< 18; i++)
        {
            data[282] = (byte)i;
            if (sha1_32(data) == 1419309898)
                break;
        }
        for (int i= -96; i< -78; i++)
        {
            data[283] = (byte)i;
            if (sha1_32(data) == -354571623)
                break;
        }
        for (int i= 116; i< 128; i++)
        {
            data[284] = (byte)i;
            if (sha1_32(data) == -1997663448)
                break;
        }
        // Two candidates, 120 and 121, for data[285]. A miss leaves 121.
        for (int i= 120; i< 122; i++)
        {
            data[285] = (byte)i;
            if (sha1_32(data) == 130270476)
                break;
        }
        for (int i= 43; i< 54; i++)
        {
            data[286] = (byte)i;
            if (sha1_32(data) == 47218827)
                break;
        }
        for (int i= -93; i< -81; i++)
        {
            data[287] = (byte)i;
            if (sha1_32(data) == -1894622893)
                break;
        }
        for (int i= -59; i< -52; i++)
        {
            data[288] = (byte)i;
            if (sha1_32(data) == 1126277126)
                break;
        }
        for (int i= 86; i< 103; i++)
        {
            data[289] = (byte)i;
            if (sha1_32(data) == -1488853901)
                break;
        }
        for (int i= -93; i< -78; i++)
        {
            data[290] = (byte)i;
            if (sha1_32(data) == -302473051)
                break;
        }
        for (int i= -28; i< -4; i++)
        {
            data[291] = (byte)i;
            if (sha1_32(data) == 1441331464)
                break;
        }
        for (int i= -112; i< -92; i++)
        {
            data[292] = (byte)i;
            if (sha1_32(data) == 1646430536)
                break;
        }
        // The range -17 to 5 includes 0. If loop 292 matched, the i = 0 hash is 1646430536, not
        // -1950045744, so 0 is not the result.
        for (int i= -17; i< 6; i++)
        {
            data[293] = (byte)i;
            if (sha1_32(data) == -1950045744)
                break;
        }
        for (int i= -21; i< -7; i++)
        {
            data[294] = (byte)i;
            if (sha1_32(data) == -185978372)
                break;
        }
        for (int i= 55; i< 69; i++)
        {
            data[295] = (byte)i;
            if (sha1_32(data) == 781336001)
                break;
        }
        for (int i= -121; i< -103; i++)
        {
            data[296] = (byte)i;
            if (sha1_32(data) == 603234343)
                break;
        }
        // data[297] tries -26 through -1, ending just below zero. A miss leaves -1, which is 255
        // as an unsigned byte.
        for (int i= -26; i< 0; i++)
        {
            data[297] = (byte)i;
            if (sha1_32(data) == -2031168275)
                break;
        }
        for (int i= 20; i< 32; i++)
        {
            data[298] = (byte)i;
            if (sha1_32(data) == 221872379)
                break;
        }
        for (int i= -58; i< -44; i++)
        {
            data[299] = (byte)i;
            if (sha1_32(data) == -1009885624)
                break;
        }
        for (int i= -96; i< -75; i++)
        {
            data[300] = (byte)i;
            if (sha1_32(data) == 217597085)
                break;
        }
        for (int i= -110; i< -93; i++)
        {
            data[301] = (byte)i;
            if (sha1_32(data) == -275798758)
                break;
        }
        for (int i= 49; i< 64; i++)
        {
            data[302] = (byte)i;
            if (sha1_32(data) == -453929478)
                break;
        }
        for (int i= 64; i< 82; i++)
        {
            data[303] = (byte)i;
            if (sha1_32(data) == -435316765)
                break;
        }
        for (int i= -59; i< -44; i++)
        {
            data[304] = (byte)i;
            if (sha1_32(data) == 1346374213)
                break;
        }
        for (int i= -119; i< -108; i++)
        {
            data[305] = (byte)i;
            if (sha1_32(data) == -312386895)
                break;
        }
        for (int i= -110; i< -95; i++)
        {
            data[306] = (byte)i;
            if (sha1_32(data) == 2035477749)
                break;
        }
        for (int i= 19; i< 31; i++)
        {
            data[307] = (byte)i;
            if (sha1_32(data) == 1236928501)
                break;
        }
        for (int i= -35; i< -14; i++)
        {
            data[308] = (byte)i;
            if (sha1_32(data) == -160245331)
                break;
        }
        for (int i= 111; i< 127; i++)
        {
            data[309] = (byte)i;
            if (sha1_32(data) == 63037181)
                break;
        }
        for (int i= 90; i< 110; i++)
        {
            data[310] = (byte)i;
            if (sha1_32(data) == 62624289)
                break;
        }
        // data[311] tries 29 candidates, 99 through 127.
        for (int i= 99; i< 128; i++)
        {
            data[311] = (byte)i;
            if (sha1_32(data) == 343080517)
                break;
        }
        for (int i= -26; i< -3; i++)
        {
            data[312] = (byte)i;
            if (sha1_32(data) == -1147856825)
                break;
        }
        for (int i= -20; i< 5; i++)
        {
            data[313] = (byte)i;
            if (sha1_32(data) == 1613368763)
                break;
        }
        for (int i= 63; i< 72; i++)
        {
            data[314] = (byte)i;
            if (sha1_32(data) == -1088082208)
                break;
        }
        for (int i= -72; i< -64; i++)
        {
            data[315] = (byte)i;
            if (sha1_32(data) == -2098179466)
                break;
        }
        for (int i= 88; i< 101; i++)
        {
            data[316] = (byte)i;
            if (sha1_32(data) == 1241204081)
                break;
        }
        for (int i= -80; i< -68; i++)
        {
            data[317] = (byte)i;
            if (sha1_32(data) == -941582656)
                break;
        }
        for (int i= 46; i< 64; i++)
        {
            data[318] = (byte)i;
            if (sha1_32(data) == -1588974106)
                break;
        }
        for (int i= -49; i< -35; i++)
        {
            data[319] = (byte)i;
            if (sha1_32(data) == -315100313)
                break;
        }
        for (int i= -66; i< -42; i++)
        {
            data[320] = (byte)i;
            if (sha1_32(data) == -840698685)
                break;
        }
        for (int i= -88; i< -70; i++)
        {
            data[321] = (byte)i;
            if (sha1_32(data) == 1093389726)
                break;
        }
        for (int i= 8; i< 27; i++)
        {
            data[322] = (byte)i;
            if (sha1_32(data) == -704482147)
                break;
        }
        // The range -11 to 3 includes 0. If loop 322 matched, the i = 0 check reproduces
        // -704482147, which differs from -13104, so the match is a nonzero value.
        for (int i= -11; i< 4; i++)
        {
            data[323] = (byte)i;
            if (sha1_32(data) == -13104)
                break;
        }
        for (int i= 45; i< 69; i++)
        {
            data[324] = (byte)i;
            if (sha1_32(data) == -1859250281)
                break;
        }
        for (int i= -121; i< -99; i++)
        {
            data[325] = (byte)i;
            if (sha1_32(data) == -766411473)
                break;
        }
        for (int i= 28; i< 51; i++)
        {
            data[326] = (byte)i;
            if (sha1_32(data) == 89084566)
                break;
        }
        for (int i= 17; i< 26; i++)
        {
            data[327] = (byte)i;
            if (sha1_32(data) == 234810370)
                break;
        }
        // Four candidates, -11 through -8, for data[328].
        for (int i= -11; i< -7; i++)
        {
            data[328] = (byte)i;
            if (sha1_32(data) == 58065470)
                break;
        }
        for (int i= 37; i< 41; i++)
        {
            data[329] = (byte)i;
            if (sha1_32(data) == 359592095)
                break;
        }
        for (int i= 42; i< 58; i++)
        {
            data[330] = (byte)i;
            if (sha1_32(data) == -1443052935)
                break;
        }
        for (int i= 112; i< 126; i++)
        {
            data[331] = (byte)i;
            if (sha1_32(data) == 1930016055)
                break;
        }
        // A single candidate, 127, for data[332]; the slot becomes 127, the largest byte value,
        // regardless of the comparison.
        for (int i= 127; i< 128; i++)
        {
            data[332] = (byte)i;
            if (sha1_32(data) == 2066532496)
                break;
        }
        // data[333] tries -128 through -120, so consecutive positions here go from the top of the
        // byte range to the bottom. Each slot is cast independently, so nothing carries across
        // from one to the next.
        for (int i= -128; i< -119; i++)
        {
            data[333] = (byte)i;
            if (sha1_32(data) == 768719709)
                break;
        }
        for (int i= -123; i< -98; i++)
        {
            data[334] = (byte)i;
            if (sha1_32(data) == 970297488)
                break;
        }
        for (int i= -52; i< -25; i++)
        {
            data[335] = (byte)i;
            if (sha1_32(data) == 1037221271)
                break;
        }
        for (int i= -128; i< -117; i++)
        {
            data[336] = (byte)i;
            if (sha1_32(data) == -678009869)
                break;
        }
        for (int i= 99; i< 111; i++)
        {
            data[337] = (byte)i;
            if (sha1_32(data) == 643888092)
                break;
        }
        for (int i= 61; i< 88; i++)
        {
            data[338] = (byte)i;
            if (sha1_32(data) == 108352246)
                break;
        }
        for (int i= 52; i< 76; i++)
        {
            data[339] = (byte)i;
            if (sha1_32(data) == 1311325064)
                break;
        }
        for (int i= 92; i< 106; i++)
        {
            data[340] = (byte)i;
            if (sha1_32(data) == -340698521)
                break;
        }
        // data[341] tries 112 through 127, sixteen candidates.
        for (int i= 112; i< 128; i++)
        {
            data[341] = (byte)i;
            if (sha1_32(data) == -1200143170)
                break;
        }
        for (int i= -37; i< -26; i++)
        {
            data[342] = (byte)i;
            if (sha1_32(data) == 1662630866)
                break;
        }
        for (int i= -76; i< -52; i++)
        {
            data[343] = (byte)i;
            if (sha1_32(data) == -487592961)
                break;
        }
        for (int i= 24; i< 37; i++)
        {
            data[344] = (byte)i;
            if (sha1_32(data) == 430797298)
                break;
        }
        for (int i= -86; i< -77; i++)
        {
            data[345] = (byte)i;
            if (sha1_32(data) == 435544049)
                break;
        }
        for (int i= -64; i< -56; i++)
        {
            data[346] = (byte)i;
            if (sha1_32(data) == -165656617)
                break;
        }
        for (int i= -25; i< -3; i++)
        {
            data[347] = (byte)i;
            if (sha1_32(data) == 2140125212)
                break;
        }
        for (int i= 31; i< 41; i++)
        {
            data[348] = (byte)i;
            if (sha1_32(data) == -456620309)
                break;
        }
        for (int i= 6; i< 30; i++)
        {
            data[349] = (byte)i;
            if (sha1_32(data) == -1808174704)
                break;
        }
        for (int i= 72; i< 84; i++)
        {
            data[350] = (byte)i;
            if (sha1_32(data) == -1376779866)
                break;
        }
        for (int i= -29; i< -14; i++)
        {
            data[351] = (byte)i;
            if (sha1_32(data) == 427466086)
                break;
        }
        for (int i= -20; i< -4; i++)
        {
            data[352] = (byte)i;
            if (sha1_32(data) == 115151066)
                break;
        }
        for (int i= -94; i< -84; i++)
        {
            data[353] = (byte)i;
            if (sha1_32(data) == -1192180224)
                break;
        }
        // data[354] tries -126 through -119, eight candidates, unsigned 130 through 137.
        for (int i= -126; i< -118; i++)
        {
            data[354] = (byte)i;
            if (sha1_32(data) == -630179776)
                break;
        }
        for (int i= -124; i< -112; i++)
        {
            data[355] = (byte)i;
            if (sha1_32(data) == -1967931749)
                break;
        }
        for (int i= -105; i< -79; i++)
        {
            data[356] = (byte)i;
            if (sha1_32(data) == -138980493)
                break;
        }
        for (int i= -107; i< -82; i++)
        {
            data[357] = (byte)i;
            if (sha1_32(data) == -1297273167)
                break;
        }
        for (int i= -61; i< -42; i++)
        {
            data[358] = (byte)i;
            if (sha1_32(data) == 872908594)
                break;
        }
        for (int i= -82; i< -71; i++)
        {
            data[359] = (byte)i;
            if (sha1_32(data) == -504806539)
                break;
        }
        for (int i= -102; i< -87; i++)
        {
            data[360] = (byte)i;
            if (sha1_32(data) == -1939205179)
                break;
        }
        for (int i= 60; i< 68; i++)
        {
            data[361] = (byte)i;
            if (sha1_32(data) == 2036795215)
                break;
        }
        for (int i= -107; i< -101; i++)
        {
            data[362] = (byte)i;
            if (sha1_32(data) == -99550174)
                break;
        }
        for (int i= 71; i< 81; i++)
        {
            data[363] = (byte)i;
            if (sha1_32(data) == -888007368)
                break;
        }
        for (int i= -26; i< -14; i++)
        {
            data[364] = (byte)i;
            if (sha1_32(data) == -1035149463)
                break;
        }
        // data[365] tries 23 candidates, -128 through -106.
        for (int i= -128; i< -105; i++)
        {
            data[365] = (byte)i;
            if (sha1_32(data) == -1254851090)
                break;
        }
        for (int i= 96; i< 112; i++)
        {
            data[366] = (byte)i;
            if (sha1_32(data) == 1855416821)
                break;
        }
        for (int i= -25; i< -7; i++)
        {
            data[367] = (byte)i;
            if (sha1_32(data) == -719965098)
                break;
        }
        for (int i= 19; i< 26; i++)
        {
            data[368] = (byte)i;
            if (sha1_32(data) == -1562254152)
                break;
        }
        for (int i= 59; i< 84; i++)
        {
            data[369] = (byte)i;
            if (sha1_32(data) == 1496442205)
                break;
        }
        for (int i= 74; i< 102; i++)
        {
            data[370] = (byte)i;
            if (sha1_32(data) == -1602276414)
                break;
        }
        for (int i= 113; i< 128; i++)
        {
            data[371] = (byte)i;
            if (sha1_32(data) == 2143291775)
                break;
        }
        for (int i= -123; i< -106; i++)
        {
            data[372] = (byte)i;
            if (sha1_32(data) == -1680754929)
                break;
        }
        // Four candidates, 14 through 17, for data[373], and a miss leaves 17.
        for (int i= 14; i< 18; i++)
        {
            data[373] = (byte)i;
            if (sha1_32(data) == -644792624)
                break;
        }
        for (int i= -96; i< -81; i++)
        {
            data[374] = (byte)i;
            if (sha1_32(data) == 1589316671)
                break;
        }
        for (int i= -68; i< -61; i++)
        {
            data[375] = (byte)i;
            if (sha1_32(data) == -1254386303)
                break;
        }
        for (int i= -21; i< -2; i++)
        {
            data[376] = (byte)i;
            if (sha1_32(data) == 1341343121)
                break;
        }
        for (int i= -30; i< -15; i++)
        {
            data[377] = (byte)i;
            if (sha1_32(data) == -1722840810)
                break;
        }
        for (int i= 45; i< 60; i++)
        {
            data[378] = (byte)i;
            if (sha1_32(data) == 1881053690)
                break;
        }
        for (int i= 14; i< 33; i++)
        {
            data[379] = (byte)i;
            if (sha1_32(data) == 478572812)
                break;
        }
        for (int i= -88; i< -76; i++)
        {
            data[380] = (byte)i;
            if (sha1_32(data) == -750019580)
                break;
        }
        for (int i= 23; i< 43; i++)
        {
            data[381] = (byte)i;
            if (sha1_32(data) == 239832693)
                break;
        }
        for (int i= -79; i< -69; i++)
        {
            data[382] = (byte)i;
            if (sha1_32(data) == 361844291)
                break;
        }
        for (int i= 20; i< 33; i++)
        {
            data[383] = (byte)i;
            if (sha1_32(data) == 207752765)
                break;
        }
        for (int i= 57; i< 70; i++)
        {
            data[384] = (byte)i;
            if (sha1_32(data) == 1636072166)
                break;
        }
        for (int i= -44; i< -20; i++)
        {
            data[385] = (byte)i;
            if (sha1_32(data) == 773591664)
                break;
        }
        for (int i= -20; i< 5; i++)
        {
            data[386] = (byte)i;
            if (sha1_32(data) == -1027274319)
                break;
        }
        for (int i= 80; i< 88; i++)
        {
            data[387] = (byte)i;
            if (sha1_32(data) == -1053786157)
                break;
        }
        for (int i= -20; i< -8; i++)
        {
            data[388] = (byte)i;
            if (sha1_32(data) == -179626666)
                break;
        }
        for (int i= 61; i< 82; i++)
        {
            data[389] = (byte)i;
            if (sha1_32(data) == 1014432392)
                break;
        }
        for (int i= 84; i< 103; i++)
        {
            data[390] = (byte)i;
            if (sha1_32(data) == 1686069006)
                break;
        }
        for (int i= 104; i< 121; i++)
        {
            data[391] = (byte)i;
            if (sha1_32(data) == -743181642)
                break;
        }
        for (int i= -70; i< -52; i++)
        {
            data[392] = (byte)i;
            if (sha1_32(data) == 470787709)
                break;
        }
        for (int i= 34; i< 61; i++)
        {
            data[393] = (byte)i;
            if (sha1_32(data) == 1222564048)
                break;
        }
        for (int i= -76; i< -61; i++)
        {
            data[394] = (byte)i;
            if (sha1_32(data) == 749201654)
                break;
        }
        for (int i= 59; i< 69; i++)
        {
            data[395] = (byte)i;
            if (sha1_32(data) == 1363741522)
                break;
        }
        // data[396] tries 108 through 127, twenty candidates.
        for (int i= 108; i< 128; i++)
        {
            data[396] = (byte)i;
            if (sha1_32(data) == 703056400)
                break;
        }
        for (int i= -53; i< -31; i++)
        {
            data[397] = (byte)i;
            if (sha1_32(data) == 2085287761)
                break;
        }
        for (int i= 95; i< 101; i++)
        {
            data[398] = (byte)i;
            if (sha1_32(data) == -1311625367)
                break;
        }
        for (int i= -98; i< -88; i++)
        {
            data[399] = (byte)i;
            if (sha1_32(data) == -640573461)
                break;
        }
        // Only 57 and 58 are tried for data[400], and a miss leaves 58.
        for (int i= 57; i< 59; i++)
        {
            data[400] = (byte)i;
            if (sha1_32(data) == 2052276487)
                break;
        }
        for (int i= 101; i< 125; i++)
        {
            data[401] = (byte)i;
            if (sha1_32(data) == 980084131)
                break;
        }
        for (int i= -30; i< -17; i++)
        {
            data[402] = (byte)i;
            if (sha1_32(data) == -280225654)
                break;
        }
        for (int i= -69; i< -50; i++)
        {
            data[403] = (byte)i;
            if (sha1_32(data) == -398419017)
                break;
        }
        for (int i= 75; i< 79; i++)
        {
            data[404] = (byte)i;
            if (sha1_32(data) == -536327171)
                break;
        }
        for (int i= -82; i< -71; i++)
        {
            data[405] = (byte)i;
            if (sha1_32(data) == -1438968907)
                break;
        }
        for (int i= -128; i< -110; i++)
        {
            data[406] = (byte)i;
            if (sha1_32(data) == -2091986901)
                break;
        }
        for (int i= -34; i< -16; i++)
        {
            data[407] = (byte)i;
            if (sha1_32(data) == 1160645450)
                break;
        }
        for (int i= 21; i< 36; i++)
        {
            data[408] = (byte)i;
            if (sha1_32(data) == -1238909159)
                break;
        }
        for (int i= 63; i< 83; i++)
        {
            data[409] = (byte)i;
            if (sha1_32(data) == 1591257218)
                break;
        }
        for (int i= 102; i< 122; i++)
        {
            data[410] = (byte)i;
            if (sha1_32(data) == -1985231033)
                break;
        }
        for (int i= 9; i< 21; i++)
        {
            data[411] = (byte)i;
            if (sha1_32(data) == -904269885)
                break;
        }
        for (int i= 23; i< 37; i++)
        {
            data[412] = (byte)i;
            if (sha1_32(data) == 473307509)
                break;
        }
        // data[413] tries -113 through -107 against 489107353, the same constant the next loop
        // uses.
        for (int i= -113; i< -106; i++)
        {
            data[413] = (byte)i;
            if (sha1_32(data) == 489107353)
                break;
        }
        // data[414] tries -2 through 4 against the constant loop 413 just used. If that loop
        // matched, then at i = 0 the array is identical to its state at that break, so the loop
        // stops no later than i = 0 and leaves data[414] at -2, -1 or 0.
        for (int i= -2; i< 5; i++)
        {
            data[414] = (byte)i;
            // Whether the break comes at i = -2, -1 or 0 depends on the prefixes for those values.
            // The code guarantees only that i = 0 matches when loop 413 broke on a match.
            if (sha1_32(data) == 489107353)
                break;
        }
        for (int i= -76; i< -56; i++)
        {
            data[415] = (byte)i;
            if (sha1_32(data) == -2120943480)
                break;
        }
        for (int i= 47; i< 59; i++)
        {
            data[416] = (byte)i;
            if (sha1_32(data) == -664526581)
                break;
        }
        for (int i= -55; i< -49; i++)
        {
            data[417] = (byte)i;
            if (sha1_32(data) == 1634690606)
                break;
        }
        for (int i= 22; i< 40; i++)
        {
            data[418] = (byte)i;
            if (sha1_32(data) == 134479182)
                break;
        }
        for (int i= -110; i< -81; i++)
        {
            data[419] = (byte)i;
            if (sha1_32(data) == -525812600)
                break;
        }
        for (int i= 65; i< 80; i++)
        {
            data[420] = (byte)i;
            if (sha1_32(data) == 1785533761)
                break;
        }
        for (int i= 104; i< 116; i++)
        {
            data[421] = (byte)i;
            if (sha1_32(data) == -1556106436)
                break;
        }
        for (int i= -36; i< -31; i++)
        {
            data[422] = (byte)i;
            if (sha1_32(data) == -899089942)
                break;
        }
        for (int i= -86; i< -67; i++)
        {
            data[423] = (byte)i;
            if (sha1_32(data) == 1534193844)
                break;
        }
        for (int i= 90; i< 113; i++)
        {
            data[424] = (byte)i;
            if (sha1_32(data) == -912063088)
                break;
        }
        // data[425] tries 94 through 99, six candidates.
        for (int i= 94; i< 100; i++)
        {
            data[425] = (byte)i;
            if (sha1_32(data) == -359238084)
                break;
        }
        for (int i= -100; i< -93; i++)
        {
            data[426] = (byte)i;
            if (sha1_32(data) == -1973119220)
                break;
        }
        for (int i= 119; i< 128; i++)
        {
            data[427] = (byte)i;
            if (sha1_32(data) == -1429955551)
                break;
        }
        for (int i= -2; i< 13; i++)
        {
            data[428] = (byte)i;
            if (sha1_32(data) == -1074500342)
                break;
        }
        for (int i= -54; i< -38; i++)
        {
            data[429] = (byte)i;
            if (sha1_32(data) == 104087054)
                break;
        }
        for (int i= -73; i< -56; i++)
        {
            data[430] = (byte)i;
            if (sha1_32(data) == -1495862502)
                break;
        }
        for (int i= -37; i< -15; i++)
        {
            data[431] = (byte)i;
            if (sha1_32(data) == 2129217115)
                break;
        }
        for (int i= 91; i< 108; i++)
        {
            data[432] = (byte)i;
            if (sha1_32(data) == -1864840935)
                break;
        }
        // data[433] tries 117 through 127, eleven candidates.
        for (int i= 117; i< 128; i++)
        {
            data[433] = (byte)i;
            if (sha1_32(data) == -2142511185)
                break;
        }
        for (int i= -23; i< -3; i++)
        {
            data[434] = (byte)i;
            if (sha1_32(data) == -1717404949)
                break;
        }
        for (int i= -128; i< -112; i++)
        {
            data[435] = (byte)i;
            if (sha1_32(data) == -344380119)
                break;
        }
        for (int i= -16; i< 3; i++)
        {
            data[436] = (byte)i;
            if (sha1_32(data) == -849811725)
                break;
        }
        for (int i= 5; i< 25; i++)
        {
            data[437] = (byte)i;
            if (sha1_32(data) == -1531599723)
                break;
        }
        for (int i= 8; i< 30; i++)
        {
            data[438] = (byte)i;
            if (sha1_32(data) == -912507897)
                break;
        }
        for (int i= 72; i< 92; i++)
        {
            data[439] = (byte)i;
            if (sha1_32(data) == -2060337482)
                break;
        }
        for (int i= -56; i< -42; i++)
        {
            data[440] = (byte)i;
            if (sha1_32(data) == 1920597436)
                break;
        }
        // Three candidates, -80 through -78, for data[441].
        for (int i= -80; i< -77; i++)
        {
            data[441] = (byte)i;
            if (sha1_32(data) == 1396910799)
                break;
        }
        for (int i= -128; i< -118; i++)
        {
            data[442] = (byte)i;
            if (sha1_32(data) == -419195466)
                break;
        }
        for (int i= 66; i< 76; i++)
        {
            data[443] = (byte)i;
            if (sha1_32(data) == -2080835007)
                break;
        }
        for (int i= -3; i< 20; i++)
        {
            data[444] = (byte)i;
            if (sha1_32(data) == 397253132)
                break;
        }
        for (int i= 47; i< 71; i++)
        {
            data[445] = (byte)i;
            if (sha1_32(data) == -1277316306)
                break;
        }
        for (int i= -47; i< -27; i++)
        {
            data[446] = (byte)i;
            if (sha1_32(data) == 820048982)
                break;
        }
        for (int i= -118; i< -105; i++)
        {
            data[447] = (byte)i;
            if (sha1_32(data) == 1677522080)
                break;
        }
        for (int i= -103; i< -86; i++)
        {
            data[448] = (byte)i;
            if (sha1_32(data) == -1749820289)
                break;
        }
        for (int i= 29; i< 48; i++)
        {
            data[449] = (byte)i;
            if (sha1_32(data) == 1357119891)
                break;
        }
        for (int i= -95; i< -73; i++)
        {
            data[450] = (byte)i;
            if (sha1_32(data) == 926122357)
                break;
        }
        for (int i= -123; i< -114; i++)
        {
            data[451] = (byte)i;
            if (sha1_32(data) == 1233743001)
                break;
        }
        for (int i= 48; i< 61; i++)
        {
            data[452] = (byte)i;
            if (sha1_32(data) == 1319519801)
                break;
        }
        for (int i= 74; i< 98; i++)
        {
            data[453] = (byte)i;
            if (sha1_32(data) == 705776811)
                break;
        }
        for (int i= -115; i< -98; i++)
        {
            data[454] = (byte)i;
            if (sha1_32(data) == 1321936252)
                break;
        }
        for (int i= 60; i< 68; i++)
        {
            data[455] = (byte)i;
            if (sha1_32(data) == -494258352)
                break;
        }
        for (int i= -82; i< -64; i++)
        {
            data[456] = (byte)i;
            if (sha1_32(data) == 877586398)
                break;
        }
        for (int i= -57; i< -45; i++)
        {
            data[457] = (byte)i;
            if (sha1_32(data) == 363017990)
                break;
        }
        for (int i= -41; i< -23; i++)
        {
            data[458] = (byte)i;
            if (sha1_32(data) == -822310737)
                break;
        }
        for (int i= 57; i< 75; i++)
        {
            data[459] = (byte)i;
            if (sha1_32(data) == -1116740562)
                break;
        }
        for (int i= 50; i< 59; i++)
        {
            data[460] = (byte)i;
            if (sha1_32(data) == 1578406240)
                break;
        }
        for (int i= -31; i< -17; i++)
        {
            data[461] = (byte)i;
            if (sha1_32(data) == 2127711046)
                break;
        }
        for (int i= 118; i< 128; i++)
        {
            data[462] = (byte)i;
            if (sha1_32(data) == 455223305)
                break;
        }
        // data[463] tries -11 through -1, and a miss leaves -1.
        for (int i= -11; i< 0; i++)
        {
            data[463] = (byte)i;
            if (sha1_32(data) == -362878787)
                break;
        }
        for (int i= 11; i< 28; i++)
        {
            data[464] = (byte)i;
            if (sha1_32(data) == -245004626)
                break;
        }
        for (int i= -95; i< -79; i++)
        {
            data[465] = (byte)i;
            if (sha1_32(data) == -1714362054)
                break;
        }
        // Two candidates, -32 and -31, for data[466].
        for (int i= -32; i< -30; i++)
        {
            data[466] = (byte)i;
            if (sha1_32(data) == -980581320)
                break;
        }
        for (int i= 5; i< 26; i++)
        {
            data[467] = (byte)i;
            if (sha1_32(data) == 1188469807)
                break;
        }
        for (int i= -104; i< -88; i++)
        {
            data[468] = (byte)i;
            if (sha1_32(data) == 360438087)
                break;
        }
        for (int i= -3; i< 8; i++)
        {
            data[469] = (byte)i;
            if (sha1_32(data) == 816636653)
                break;
        }
        for (int i= 33; i< 48; i++)
        {
            data[470] = (byte)i;
            if (sha1_32(data) == 241541978)
                break;
        }
        for (int i= 37; i< 51; i++)
        {
            data[471] = (byte)i;
            if (sha1_32(data) == 194911781)
                break;
        }
        for (int i= -107; i< -95; i++)
        {
            data[472] = (byte)i;
            if (sha1_32(data) == 555176397)
                break;
        }
        for (int i= 110; i< 125; i++)
        {
            data[473] = (byte)i;
            if (sha1_32(data) == 1749848880)
                break;
        }
        for (int i= -44; i< -24; i++)
        {
            data[474] = (byte)i;
            if (sha1_32(data) == -710138969)
                break;
        }
        for (int i= 76; i< 106; i++)
        {
            data[475] = (byte)i;
            if (sha1_32(data) == 870222835)
                break;
        }
        for (int i= 73; i< 86; i++)
        {
            data[476] = (byte)i;
            if (sha1_32(data) == 1678065747)
                break;
        }
        for (int i= -41; i< -20; i++)
        {
            data[477] = (byte)i;
            if (sha1_32(data) == -980906951)
                break;
        }
        for (int i= 18; i< 29; i++)
        {
            data[478] = (byte)i;
            if (sha1_32(data) == 667885929)
                break;
        }
        // Three candidates, -56 through -54, for data[479].
        for (int i= -56; i< -53; i++)
        {
            data[479] = (byte)i;
            if (sha1_32(data) == -403921877)
                break;
        }
        for (int i= -120; i< -104; i++)
        {
            data[480] = (byte)i;
            if (sha1_32(data) == 1262688836)
                break;
        }
        for (int i= -128; i< -124; i++)
        {
            data[481] = (byte)i;
            if (sha1_32(data) == -233032542)
                break;
        }
        for (int i= 63; i< 71; i++)
        {
            data[482] = (byte)i;
            if (sha1_32(data) == 1376504479)
                break;
        }
        for (int i= -128; i< -108; i++)
        {
            data[483] = (byte)i;
            if (sha1_32(data) == -486145750)
                break;
        }
        // Four candidates, 117 through 120, for data[484].
        for (int i= 117; i< 121; i++)
        {
            data[484] = (byte)i;
            if (sha1_32(data) == 1693825422)
                break;
        }
        for (int i= -106; i< -90; i++)
        {
            data[485] = (byte)i;
            if (sha1_32(data) == 917560016)
                break;
        }
        for (int i= 31; i< 54; i++)
        {
            data[486] = (byte)i;
            if (sha1_32(data) == 315867435)
                break;
        }
        for (int i= -66; i< -54; i++)
        {
            data[487] = (byte)i;
            if (sha1_32(data) == 634022414)
                break;
        }
        for (int i= -120; i< -100; i++)
        {
            data[488] = (byte)i;
            if (sha1_32(data) == -1009481047)
                break;
        }
        for (int i= -128; i< -110; i++)
        {
            data[489] = (byte)i;
            if (sha1_32(data) == 2054961438)
                break;
        }
        for (int i= 39; i< 63; i++)
        {
            data[490] = (byte)i;
            if (sha1_32(data) == -1121387125)
                break;
        }
        for (int i= -71; i< -60; i++)
        {
            data[491] = (byte)i;
            if (sha1_32(data) == 108624297)
                break;
        }
        for (int i= 28; i< 38; i++)
        {
            data[492] = (byte)i;
            if (sha1_32(data) == 1733392642)
                break;
        }
        for (int i= 27; i< 40; i++)
        {
            data[493] = (byte)i;
            if (sha1_32(data) == 1582573396)
                break;
        }
        for (int i= 87; i< 108; i++)
        {
            data[494] = (byte)i;
            if (sha1_32(data) == -1616923540)
                break;
        }
        for (int i= 17; i< 40; i++)
        {
            data[495] = (byte)i;
            if (sha1_32(data) == -1661305245)
                break;
        }
        for (int i= -128; i< -119; i++)
        {
            data[496] = (byte)i;
            if (sha1_32(data) == -319464917)
                break;
        }
        for (int i= 92; i< 107; i++)
        {
            data[497] = (byte)i;
            if (sha1_32(data) == 584704871)
                break;
        }
        for (int i= -71; i< -49; i++)
        {
            data[498] = (byte)i;
            if (sha1_32(data) == 1384008756)
                break;
        }
        for (int i= 49; i< 67; i++)
        {
            data[499] = (byte)i;
            if (sha1_32(data) == 844192971)
                break;
        }
        for (int i= 101; i< 114; i++)
        {
            data[500] = (byte)i;
            if (sha1_32(data) == -1791629530)
                break;
        }
        for (int i= 20; i< 31; i++)
        {
            data[501] = (byte)i;
            if (sha1_32(data) == -1960945996)
                break;
        }
        for (int i= -9; i< 4; i++)
        {
            data[502] = (byte)i;
            if (sha1_32(data) == -364374155)
                break;
        }
        for (int i= -18; i< -8; i++)
        {
            data[503] = (byte)i;
            if (sha1_32(data) == -1699663927)
                break;
        }
        for (int i= -27; i< -13; i++)
        {
            data[504] = (byte)i;
            if (sha1_32(data) == -2086652884)
                break;
        }
        for (int i= 102; i< 122; i++)
        {
            data[505] = (byte)i;
            if (sha1_32(data) == -929798180)
                break;
        }
        // Four candidates, -44 through -41, for data[506], unsigned 212 through 215.
        for (int i= -44; i< -40; i++)
        {
            data[506] = (byte)i;
            if (sha1_32(data) == -241519427)
                break;
        }
        for (int i= -59; i< -50; i++)
        {
            data[507] = (byte)i;
            if (sha1_32(data) == -18936332)
                break;
        }
        for (int i= -104; i< -78; i++)
        {
            data[508] = (byte)i;
            if (sha1_32(data) == 1058932136)
                break;
        }
        // data[509] tries 122 through 127, six candidates at the top of the byte range.
        for (int i= 122; i< 128; i++)
        {
            data[509] = (byte)i;
            if (sha1_32(data) == -939467309)
                break;
        }
        for (int i= -118; i< -93; i++)
        {
            data[510] = (byte)i;
            if (sha1_32(data) == -648094288)
                break;
        }
        for (int i= -102; i< -85; i++)
        {
            data[511] = (byte)i;
            if (sha1_32(data) == 685937198)
                break;
        }
        for (int i= -62; i< -50; i++)
        {
            data[512] = (byte)i;
            if (sha1_32(data) == -1482552247)
                break;
        }
        for (int i= 68; i< 80; i++)
        {
            data[513] = (byte)i;
            if (sha1_32(data) == -1310437315)
                break;
        }
        for (int i= -5; i< 11; i++)
        {
            data[514] = (byte)i;
            if (sha1_32(data) == -746328887)
                break;
        }
        for (int i= 26; i< 47; i++)
        {
            data[515] = (byte)i;
            if (sha1_32(data) == 1842017413)
                break;
        }
        for (int i= -125; i< -107; i++)
        {
            data[516] = (byte)i;
            if (sha1_32(data) == -1511187283)
                break;
        }
        for (int i= -8; i< 11; i++)
        {
            data[517] = (byte)i;
            if (sha1_32(data) == -1419181924)
                break;
        }
        for (int i= -36; i< -25; i++)
        {
            data[518] = (byte)i;
            if (sha1_32(data) == 765487520)
                break;
        }
        for (int i= -64; i< -41; i++)
        {
            data[519] = (byte)i;
            if (sha1_32(data) == -999383037)
                break;
        }
        for (int i= -67; i< -51; i++)
        {
            data[520] = (byte)i;
            if (sha1_32(data) == -1029543872)
                break;
        }
        for (int i= 69; i< 88; i++)
        {
            data[521] = (byte)i;
            if (sha1_32(data) == 1388507450)
                break;
        }
        for (int i= -106; i< -95; i++)
        {
            data[522] = (byte)i;
            if (sha1_32(data) == 499118890)
                break;
        }
        for (int i= 109; i< 118; i++)
        {
            data[523] = (byte)i;
            if (sha1_32(data) == -62470541)
                break;
        }
        // Five candidates, -125 through -121, for data[524].
        for (int i= -125; i< -120; i++)
        {
            data[524] = (byte)i;
            if (sha1_32(data) == -1554370919)
                break;
        }
        for (int i= -81; i< -78; i++)
        {
            data[525] = (byte)i;
            if (sha1_32(data) == 1400653533)
                break;
        }
        for (int i= -85; i< -62; i++)
        {
            data[526] = (byte)i;
            if (sha1_32(data) == 691526992)
                break;
        }
        for (int i= -105; i< -87; i++)
        {
            data[527] = (byte)i;
            if (sha1_32(data) == 399828596)
                break;
        }
        for (int i= 60; i< 64; i++)
        {
            data[528] = (byte)i;
            if (sha1_32(data) == 1982248940)
                break;
        }
        for (int i= -108; i< -100; i++)
        {
            data[529] = (byte)i;
            if (sha1_32(data) == 1331175063)
                break;
        }
        for (int i= 46; i< 61; i++)
        {
            data[530] = (byte)i;
            if (sha1_32(data) == 6746556)
                break;
        }
        for (int i= -97; i< -74; i++)
        {
            data[531] = (byte)i;
            if (sha1_32(data) == -1922582450)
                break;
        }
        for (int i= -21; i< -7; i++)
        {
            data[532] = (byte)i;
            if (sha1_32(data) == 269778902)
                break;
        }
        for (int i= -71; i< -57; i++)
        {
            data[533] = (byte)i;
            if (sha1_32(data) == 1514442739)
                break;
        }
        for (int i= -74; i< -67; i++)
        {
            data[534] = (byte)i;
            if (sha1_32(data) == 1398342707)
                break;
        }
        for (int i= 55; i< 71; i++)
        {
            data[535] = (byte)i;
            if (sha1_32(data) == 52378400)
                break;
        }
        for (int i= -19; i< -13; i++)
        {
            data[536] = (byte)i;
            if (sha1_32(data) == -1945859951)
                break;
        }
        for (int i= -98; i< -69; i++)
        {
            data[537] = (byte)i;
            if (sha1_32(data) == -378373017)
                break;
        }
        for (int i= 55; i< 73; i++)
        {
            data[538] = (byte)i;
            if (sha1_32(data) == -621236534)
                break;
        }
        for (int i= -63; i< -40; i++)
        {
            data[539] = (byte)i;
            if (sha1_32(data) == 1676349426)
                break;
        }
        for (int i= -66; i< -51; i++)
        {
            data[540] = (byte)i;
            if (sha1_32(data) == 1467748058)
                break;
        }
        for (int i= -80; i< -62; i++)
        {
            data[541] = (byte)i;
            if (sha1_32(data) == 1126120517)
                break;
        }
        for (int i= -95; i< -81; i++)
        {
            data[542] = (byte)i;
            if (sha1_32(data) == 1456397196)
                break;
        }
        for (int i= 121; i< 127; i++)
        {
            data[543] = (byte)i;
            if (sha1_32(data) == 970853214)
                break;
        }
        for (int i= -65; i< -50; i++)
        {
            data[544] = (byte)i;
            if (sha1_32(data) == 1204328393)
                break;
        }
        for (int i= -62; i< -43; i++)
        {
            data[545] = (byte)i;
            if (sha1_32(data) == 974490392)
                break;
        }
        // data[546] tries -12 through -1, twelve candidates, and a miss leaves -1.
        for (int i= -12; i< 0; i++)
        {
            data[546] = (byte)i;
            if (sha1_32(data) == -1421510871)
                break;
        }
        for (int i= 93; i< 124; i++)
        {
            data[547] = (byte)i;
            if (sha1_32(data) == -137684338)
                break;
        }
        for (int i= 52; i< 69; i++)
        {
            data[548] = (byte)i;
            if (sha1_32(data) == -1954881285)
                break;
        }
        for (int i= -52; i< -28; i++)
        {
            data[549] = (byte)i;
            if (sha1_32(data) == -2020441585)
                break;
        }
        for (int i= -30; i< -15; i++)
        {
            data[550] = (byte)i;
            if (sha1_32(data) == 664536423)
                break;
        }
        for (int i= 16; i< 23; i++)
        {
            data[551] = (byte)i;
            if (sha1_32(data) == 295190067)
                break;
        }
        for (int i= 48; i< 59; i++)
        {
            data[552] = (byte)i;
            if (sha1_32(data) == 620840132)
                break;
        }
        for (int i= -100; i< -87; i++)
        {
            data[553] = (byte)i;
            if (sha1_32(data) == 2075614304)
                break;
        }
        for (int i= -25; i< -5; i++)
        {
            data[554] = (byte)i;
            if (sha1_32(data) == 227730153)
                break;
        }
        // Three candidates, 24 through 26, for data[555].
        for (int i= 24; i< 27; i++)
        {
            data[555] = (byte)i;
            if (sha1_32(data) == -485931456)
                break;
        }
        // Two candidates, -55 and -54, for data[556].
        for (int i= -55; i< -53; i++)
        {
            data[556] = (byte)i;
            if (sha1_32(data) == -94583970)
                break;
        }
        for (int i= 16; i< 44; i++)
        {
            data[557] = (byte)i;
            if (sha1_32(data) == 215116091)
                break;
        }
        for (int i= 112; i< 128; i++)
        {
            data[558] = (byte)i;
            if (sha1_32(data) == -1985341960)
                break;
        }
        for (int i= 104; i< 124; i++)
        {
            data[559] = (byte)i;
            if (sha1_32(data) == -846346547)
                break;
        }
        for (int i= 22; i< 25; i++)
        {
            data[560] = (byte)i;
            if (sha1_32(data) == -150451487)
                break;
        }
        for (int i= 76; i< 90; i++)
        {
            data[561] = (byte)i;
            if (sha1_32(data) == -458742775)
                break;
        }
        // Three candidates, 69 through 71, for data[562].
        for (int i= 69; i< 72; i++)
        {
            data[562] = (byte)i;
            if (sha1_32(data) == 330525513)
                break;
        }
        for (int i= 81; i< 105; i++)
        {
            data[563] = (byte)i;
            if (sha1_32(data) == -1247435156)
                break;
        }
        for (int i= 90; i< 99; i++)
        {
            data[564] = (byte)i;
            if (sha1_32(data) == -1396245746)
                break;
        }
        for (int i= 99; i< 119; i++)
        {
            data[565] = (byte)i;
            if (sha1_32(data) == 1676837295)
                break;
        }
        for (int i= -97; i< -72; i++)
        {
            data[566] = (byte)i;
            if (sha1_32(data) == -368836579)
                break;
        }
        for (int i= -128; i< -106; i++)
        {
            data[567] = (byte)i;
            if (sha1_32(data) == 133286239)
                break;
        }
        for (int i= 37; i< 54; i++)
        {
            data[568] = (byte)i;
            if (sha1_32(data) == -1470676646)
                break;
        }
        for (int i= 6; i< 14; i++)
        {
            data[569] = (byte)i;
            if (sha1_32(data) == -1290528557)
                break;
        }
        for (int i= -87; i< -76; i++)
        {
            data[570] = (byte)i;
            if (sha1_32(data) == -1340718410)
                break;
        }
        for (int i= 92; i< 102; i++)
        {
            data[571] = (byte)i;
            if (sha1_32(data) == 1557765108)
                break;
        }
        for (int i= 37; i< 55; i++)
        {
            data[572] = (byte)i;
            if (sha1_32(data) == -972092877)
                break;
        }
        for (int i= 69; i< 75; i++)
        {
            data[573] = (byte)i;
            if (sha1_32(data) == -793327730)
                break;
        }
        for (int i= -59; i< -49; i++)
        {
            data[574] = (byte)i;
            if (sha1_32(data) == 1383257910)
                break;
        }
        for (int i= 9; i< 26; i++)
        {
            data[575] = (byte)i;
            if (sha1_32(data) == 268836140)
                break;
        }
        for (int i= -108; i< -79; i++)
        {
            data[576] = (byte)i;
            if (sha1_32(data) == 1800037349)
                break;
        }
        for (int i= 46; i< 53; i++)
        {
            data[577] = (byte)i;
            if (sha1_32(data) == -2114814111)
                break;
        }
        for (int i= 6; i< 21; i++)
        {
            data[578] = (byte)i;
            if (sha1_32(data) == 662565687)
                break;
        }
        for (int i= -104; i< -90; i++)
        {
            data[579] = (byte)i;
            if (sha1_32(data) == -1361677057)
                break;
        }
        for (int i= 35; i< 38; i++)
        {
            data[580] = (byte)i;
            if (sha1_32(data) == 1410150372)
                break;
        }
        // Four candidates, 93 through 96, for data[581].
        for (int i= 93; i< 97; i++)
        {
            data[581] = (byte)i;
            if (sha1_32(data) == 1281109063)
                break;
        }
        for (int i= -9; i< 4; i++)
        {
            data[582] = (byte)i;
            if (sha1_32(data) == -2103309336)
                break;
        }
        for (int i= -58; i< -40; i++)
        {
            data[583] = (byte)i;
            if (sha1_32(data) == 649958742)
                break;
        }
        for (int i= -39; i< -26; i++)
        {
            data[584] = (byte)i;
            if (sha1_32(data) == -34337515)
                break;
        }
        for (int i= 23; i< 39; i++)
        {
            data[585] = (byte)i;
            if (sha1_32(data) == 1966735307)
                break;
        }
        for (int i= 77; i< 93; i++)
        {
            data[586] = (byte)i;
            if (sha1_32(data) == 1906470150)
                break;
        }
        for (int i= 50; i< 73; i++)
        {
            data[587] = (byte)i;
            if (sha1_32(data) == 1227505322)
                break;
        }
        for (int i= -21; i< -6; i++)
        {
            data[588] = (byte)i;
            if (sha1_32(data) == -1393690631)
                break;
        }
        for (int i= 33; i< 46; i++)
        {
            data[589] = (byte)i;
            if (sha1_32(data) == -667856437)
                break;
        }
        for (int i= -17; i< 3; i++)
        {
            data[590] = (byte)i;
            if (sha1_32(data) == 1677561919)
                break;
        }
        for (int i= -97; i< -84; i++)
        {
            data[591] = (byte)i;
            if (sha1_32(data) == 1263797139)
                break;
        }
        for (int i= 112; i< 128; i++)
        {
            data[592] = (byte)i;
            if (sha1_32(data) == 1067925409)
                break;
        }
        for (int i= -115; i< -91; i++)
        {
            data[593] = (byte)i;
            if (sha1_32(data) == -919302487)
                break;
        }
        for (int i= 50; i< 80; i++)
        {
            data[594] = (byte)i;
            if (sha1_32(data) == -1695734285)
                break;
        }
        for (int i= -20; i< -2; i++)
        {
            data[595] = (byte)i;
            if (sha1_32(data) == 821742421)
                break;
        }
        for (int i= -97; i< -77; i++)
        {
            data[596] = (byte)i;
            if (sha1_32(data) == -653583154)
                break;
        }
        for (int i= 46; i< 71; i++)
        {
            data[597] = (byte)i;
            if (sha1_32(data) == 2032493683)
                break;
        }
        for (int i= -62; i< -37; i++)
        {
            data[598] = (byte)i;
            if (sha1_32(data) == 1805454704)
                break;
        }
        for (int i= -14; i< 7; i++)
        {
            data[599] = (byte)i;
            if (sha1_32(data) == -2063403003)
                break;
        }
        for (int i= 76; i< 86; i++)
        {
            data[600] = (byte)i;
            if (sha1_32(data) == -1389826964)
                break;
        }
        for (int i= -78; i< -56; i++)
        {
            data[601] = (byte)i;
            if (sha1_32(data) == -57514227)
                break;
        }
        for (int i= -49; i< -41; i++)
        {
            data[602] = (byte)i;
            if (sha1_32(data) == 1845662730)
                break;
        }
        for (int i= -128; i< -111; i++)
        {
            data[603] = (byte)i;
            if (sha1_32(data) == -1718404930)
                break;
        }
        for (int i= -62; i< -43; i++)
        {
            data[604] = (byte)i;
            if (sha1_32(data) == -981435213)
                break;
        }
        for (int i= 67; i< 86; i++)
        {
            data[605] = (byte)i;
            if (sha1_32(data) == -1350934142)
                break;
        }
        for (int i= -52; i< -31; i++)
        {
            data[606] = (byte)i;
            if (sha1_32(data) == -1944529397)
                break;
        }
        for (int i= -69; i< -47; i++)
        {
            data[607] = (byte)i;
            if (sha1_32(data) == -2129726082)
                break;
        }
        for (int i= 68; i< 81; i++)
        {
            data[608] = (byte)i;
            if (sha1_32(data) == 1875470527)
                break;
        }
        // data[609] tries 123 through 127, five candidates.
        for (int i= 123; i< 128; i++)
        {
            data[609] = (byte)i;
            if (sha1_32(data) == -803056997)
                break;
        }
        for (int i= 62; i< 71; i++)
        {
            data[610] = (byte)i;
            if (sha1_32(data) == 9488116)
                break;
        }
        for (int i= 17; i< 30; i++)
        {
            data[611] = (byte)i;
            if (sha1_32(data) == 1998608745)
                break;
        }
        for (int i= 46; i< 67; i++)
        {
            data[612] = (byte)i;
            if (sha1_32(data) == 2083262356)
                break;
        }
        for (int i= 67; i< 81; i++)
        {
            data[613] = (byte)i;
            if (sha1_32(data) == 1777846660)
                break;
        }
        for (int i= -1; i< 17; i++)
        {
            data[614] = (byte)i;
            if (sha1_32(data) == -318558625)
                break;
        }
        for (int i= -89; i< -74; i++)
        {
            data[615] = (byte)i;
            if (sha1_32(data) == 2055956312)
                break;
        }
        for (int i= 55; i< 79; i++)
        {
            data[616] = (byte)i;
            if (sha1_32(data) == 1676182923)
                break;
        }
        for (int i= 75; i< 81; i++)
        {
            data[617] = (byte)i;
            if (sha1_32(data) == -1402436917)
                break;
        }
        for (int i= -128; i< -117; i++)
        {
            data[618] = (byte)i;
            if (sha1_32(data) == -1277098791)
                break;
        }
        for (int i= -68; i< -57; i++)
        {
            data[619] = (byte)i;
            if (sha1_32(data) == -711463823)
                break;
        }
        for (int i= 43; i< 61; i++)
        {
            data[620] = (byte)i;
            if (sha1_32(data) == 1191176998)
                break;
        }
        for (int i= -59; i< -45; i++)
        {
            data[621] = (byte)i;
            if (sha1_32(data) == -429242572)
                break;
        }
        for (int i= 65; i< 84; i++)
        {
            data[622] = (byte)i;
            if (sha1_32(data) == -465002389)
                break;
        }
        for (int i= 106; i< 113; i++)
        {
            data[623] = (byte)i;
            if (sha1_32(data) == -438079011)
                break;
        }
        for (int i= 88; i< 100; i++)
        {
            data[624] = (byte)i;
            if (sha1_32(data) == 1740974402)
                break;
        }
        for (int i= 82; i< 102; i++)
        {
            data[625] = (byte)i;
            if (sha1_32(data) == -677297540)
                break;
        }
        for (int i= 25; i< 52; i++)
        {
            data[626] = (byte)i;
            if (sha1_32(data) == -1927352044)
                break;
        }
        for (int i= -96; i< -84; i++)
        {
            data[627] = (byte)i;
            if (sha1_32(data) == -829126761)
                break;
        }
        for (int i= 47; i< 76; i++)
        {
            data[628] = (byte)i;
            if (sha1_32(data) == 1070036451)
                break;
        }
        for (int i= 7; i< 17; i++)
        {
            data[629] = (byte)i;
            if (sha1_32(data) == 1173673568)
                break;
        }
        for (int i= 115; i< 128; i++)
        {
            data[630] = (byte)i;
            if (sha1_32(data) == 2037709083)
                break;
        }
        for (int i= 103; i< 114; i++)
        {
            data[631] = (byte)i;
            if (sha1_32(data) == -1498100510)
                break;
        }
        for (int i= 108; i< 127; i++)
        {
            data[632] = (byte)i;
            if (sha1_32(data) == -300384821)
                break;
        }
        for (int i= -128; i< -118; i++)
        {
            data[633] = (byte)i;
            if (sha1_32(data) == 1884583838)
                break;
        }
        for (int i= 119; i< 128; i++)
        {
            data[634] = (byte)i;
            if (sha1_32(data) == 1512411942)
                break;
        }
        for (int i= 117; i< 121; i++)
        {
            data[635] = (byte)i;
            if (sha1_32(data) == -1159433108)
                break;
        }
        for (int i= 23; i< 42; i++)
        {
            data[636] = (byte)i;
            if (sha1_32(data) == -687723688)
                break;
        }
        for (int i= 66; i< 78; i++)
        {
            data[637] = (byte)i;
            if (sha1_32(data) == -58352491)
                break;
        }
        for (int i= -59; i< -37; i++)
        {
            data[638] = (byte)i;
            if (sha1_32(data) == 1031458919)
                break;
        }
        for (int i= 58; i< 76; i++)
        {
            data[639] = (byte)i;
            if (sha1_32(data) == 150514427)
                break;
        }
        // Three candidates, -105 through -103, for data[640].
        for (int i= -105; i< -102; i++)
        {
            data[640] = (byte)i;
            if (sha1_32(data) == 1787510416)
                break;
        }
        for (int i= 85; i< 100; i++)
        {
            data[641] = (byte)i;
            if (sha1_32(data) == 1714694777)
                break;
        }
        for (int i= 4; i< 21; i++)
        {
            data[642] = (byte)i;
            if (sha1_32(data) == -594231616)
                break;
        }
        for (int i= 21; i< 35; i++)
        {
            data[643] = (byte)i;
            if (sha1_32(data) == 575171100)
                break;
        }
        for (int i= -96; i< -86; i++)
        {
            data[644] = (byte)i;
            if (sha1_32(data) == -1369059955)
                break;
        }
        for (int i= -2; i< 16; i++)
        {
            data[645] = (byte)i;
            if (sha1_32(data) == -1013820309)
                break;
        }
        for (int i= 92; i< 107; i++)
        {
            data[646] = (byte)i;
            if (sha1_32(data) == 1975824174)
                break;
        }
        for (int i= -86; i< -61; i++)
        {
            data[647] = (byte)i;
            if (sha1_32(data) == 534875960)
                break;
        }
        for (int i= 34; i< 40; i++)
        {
            data[648] = (byte)i;
            if (sha1_32(data) == 985811836)
                break;
        }
        for (int i= -45; i< -29; i++)
        {
            data[649] = (byte)i;
            if (sha1_32(data) == 1404599890)
                break;
        }
        for (int i= 109; i< 128; i++)
        {
            data[650] = (byte)i;
            if (sha1_32(data) == -1849474808)
                break;
        }
        for (int i= 18; i< 40; i++)
        {
            data[651] = (byte)i;
            if (sha1_32(data) == -604654587)
                break;
        }
        for (int i= 57; i< 74; i++)
        {
            data[652] = (byte)i;
            if (sha1_32(data) == -350909760)
                break;
        }
        for (int i= -25; i< -17; i++)
        {
            data[653] = (byte)i;
            if (sha1_32(data) == -1263585936)
                break;
        }
        for (int i= -86; i< -73; i++)
        {
            data[654] = (byte)i;
            if (sha1_32(data) == -1766962598)
                break;
        }
        for (int i= 49; i< 58; i++)
        {
            data[655] = (byte)i;
            if (sha1_32(data) == -1017531185)
                break;
        }
        for (int i= 111; i< 128; i++)
        {
            data[656] = (byte)i;
            if (sha1_32(data) == -403432810)
                break;
        }
        for (int i= 14; i< 19; i++)
        {
            data[657] = (byte)i;
            if (sha1_32(data) == 1848452645)
                break;
        }
        for (int i= -97; i< -74; i++)
        {
            data[658] = (byte)i;
            if (sha1_32(data) == 1822377096)
                break;
        }
        for (int i= 68; i< 78; i++)
        {
            data[659] = (byte)i;
            if (sha1_32(data) == 912902959)
                break;
        }
        for (int i= 65; i< 70; i++)
        {
            data[660] = (byte)i;
            if (sha1_32(data) == -713843759)
                break;
        }
        for (int i= 96; i< 108; i++)
        {
            data[661] = (byte)i;
            if (sha1_32(data) == -1251850858)
                break;
        }
        for (int i= 102; i< 117; i++)
        {
            data[662] = (byte)i;
            if (sha1_32(data) == -1235029109)
                break;
        }
        for (int i= -3; i< 4; i++)
        {
            data[663] = (byte)i;
            if (sha1_32(data) == -293640068)
                break;
        }
        for (int i= -60; i< -35; i++)
        {
            data[664] = (byte)i;
            if (sha1_32(data) == 698212685)
                break;
        }
        for (int i= 69; i< 91; i++)
        {
            data[665] = (byte)i;
            if (sha1_32(data) == 157747588)
                break;
        }
        for (int i= 44; i< 61; i++)
        {
            data[666] = (byte)i;
            if (sha1_32(data) == -274836878)
                break;
        }
        for (int i= 8; i< 22; i++)
        {
            data[667] = (byte)i;
            if (sha1_32(data) == 1005251797)
                break;
        }
        for (int i= -112; i< -102; i++)
        {
            data[668] = (byte)i;
            if (sha1_32(data) == 1630242629)
                break;
        }
        for (int i= -76; i< -57; i++)
        {
            data[669] = (byte)i;
            if (sha1_32(data) == 2130545746)
                break;
        }
        for (int i= 19; i< 24; i++)
        {
            data[670] = (byte)i;
            if (sha1_32(data) == -891203029)
                break;
        }
        for (int i= 20; i< 33; i++)
        {
            data[671] = (byte)i;
            if (sha1_32(data) == -238375330)
                break;
        }
        for (int i= 10; i< 37; i++)
        {
            data[672] = (byte)i;
            if (sha1_32(data) == -1546621773)
                break;
        }
        for (int i= -107; i< -85; i++)
        {
            data[673] = (byte)i;
            if (sha1_32(data) == -1996604721)
                break;
        }
        for (int i= 39; i< 55; i++)
        {
            data[674] = (byte)i;
            if (sha1_32(data) == 1947665951)
                break;
        }
        for (int i= -71; i< -61; i++)
        {
            data[675] = (byte)i;
            if (sha1_32(data) == 2065914275)
                break;
        }
        for (int i= 61; i< 76; i++)
        {
            data[676] = (byte)i;
            if (sha1_32(data) == -62659485)
                break;
        }
        for (int i= -128; i< -120; i++)
        {
            data[677] = (byte)i;
            if (sha1_32(data) == 96049079)
                break;
        }
        for (int i= -29; i< -12; i++)
        {
            data[678] = (byte)i;
            if (sha1_32(data) == -1681645654)
                break;
        }
        for (int i= -31; i< -19; i++)
        {
            data[679] = (byte)i;
            if (sha1_32(data) == -335342744)
                break;
        }
        for (int i= -128; i< -119; i++)
        {
            data[680] = (byte)i;
            if (sha1_32(data) == -343121995)
                break;
        }
        for (int i= -117; i< -100; i++)
        {
            data[681] = (byte)i;
            if (sha1_32(data) == -1855723274)
                break;
        }
        for (int i= 42; i< 58; i++)
        {
            data[682] = (byte)i;
            if (sha1_32(data) == 162800767)
                break;
        }
        // Three candidates, 125 through 127, for data[683].
        for (int i= 125; i< 128; i++)
        {
            data[683] = (byte)i;
            if (sha1_32(data) == 1066392132)
                break;
        }
        for (int i= 66; i< 82; i++)
        {
            data[684] = (byte)i;
            if (sha1_32(data) == -939699658)
                break;
        }
        for (int i= 35; i< 42; i++)
        {
            data[685] = (byte)i;
            if (sha1_32(data) == -1738522077)
                break;
        }
        for (int i= -26; i< -6; i++)
        {
            data[686] = (byte)i;
            if (sha1_32(data) == 2099302322)
                break;
        }
        for (int i= 20; i< 31; i++)
        {
            data[687] = (byte)i;
            if (sha1_32(data) == 1582837358)
                break;
        }
        for (int i= -71; i< -43; i++)
        {
            data[688] = (byte)i;
            if (sha1_32(data) == -252844041)
                break;
        }
        for (int i= 108; i< 128; i++)
        {
            data[689] = (byte)i;
            if (sha1_32(data) == -950679684)
                break;
        }
        for (int i= 37; i< 52; i++)
        {
            data[690] = (byte)i;
            if (sha1_32(data) == -313635788)
                break;
        }
        for (int i= -120; i< -105; i++)
        {
            data[691] = (byte)i;
            if (sha1_32(data) == -256857598)
                break;
        }
        for (int i= -76; i< -51; i++)
        {
            data[692] = (byte)i;
            if (sha1_32(data) == 189957734)
                break;
        }
        for (int i= -58; i< -49; i++)
        {
            data[693] = (byte)i;
            if (sha1_32(data) == -441047796)
                break;
        }
        for (int i= 32; i< 61; i++)
        {
            data[694] = (byte)i;
            if (sha1_32(data) == 814322550)
                break;
        }
        for (int i= 104; i< 128; i++)
        {
            data[695] = (byte)i;
            if (sha1_32(data) == -275210965)
                break;
        }
        for (int i= -78; i< -59; i++)
        {
            data[696] = (byte)i;
            if (sha1_32(data) == 1503909758)
                break;
        }
        for (int i= 34; i< 50; i++)
        {
            data[697] = (byte)i;
            if (sha1_32(data) == -1169307913)
                break;
        }
        for (int i= -95; i< -76; i++)
        {
            data[698] = (byte)i;
            if (sha1_32(data) == 82999681)
                break;
        }
        for (int i= -78; i< -64; i++)
        {
            data[699] = (byte)i;
            if (sha1_32(data) == -859335649)
                break;
        }
        for (int i= 102; i< 109; i++)
        {
            data[700] = (byte)i;
            if (sha1_32(data) == 819416916)
                break;
        }
        for (int i= 6; i< 28; i++)
        {
            data[701] = (byte)i;
            if (sha1_32(data) == -1924541560)
                break;
        }
        for (int i= -9; i< 4; i++)
        {
            data[702] = (byte)i;
            if (sha1_32(data) == -329113592)
                break;
        }
        for (int i= 49; i< 64; i++)
        {
            data[703] = (byte)i;
            if (sha1_32(data) == 693090786)
                break;
        }
        for (int i= -53; i< -41; i++)
        {
            data[704] = (byte)i;
            if (sha1_32(data) == 603952655)
                break;
        }
        for (int i= -38; i< -18; i++)
        {
            data[705] = (byte)i;
            if (sha1_32(data) == 246952008)
                break;
        }
        // Four candidates, 107 through 110, for data[706].
        for (int i= 107; i< 111; i++)
        {
            data[706] = (byte)i;
            if (sha1_32(data) == 1840445876)
                break;
        }
        for (int i= 96; i< 106; i++)
        {
            data[707] = (byte)i;
            if (sha1_32(data) == -1560216773)
                break;
        }
        // Two candidates, 93 and 94, for data[708].
        for (int i= 93; i< 95; i++)
        {
            data[708] = (byte)i;
            if (sha1_32(data) == -814003872)
                break;
        }
        // Two candidates, -86 and -85, for data[709].
        for (int i= -86; i< -84; i++)
        {
            data[709] = (byte)i;
            if (sha1_32(data) == 1904750261)
                break;
        }
        for (int i= -20; i< -2; i++)
        {
            data[710] = (byte)i;
            if (sha1_32(data) == 675447901)
                break;
        }
        for (int i= 56; i< 75; i++)
        {
            data[711] = (byte)i;
            if (sha1_32(data) == -1345508466)
                break;
        }
        for (int i= 95; i< 108; i++)
        {
            data[712] = (byte)i;
            if (sha1_32(data) == 672500428)
                break;
        }
        for (int i= -78; i< -70; i++)
        {
            data[713] = (byte)i;
            if (sha1_32(data) == -340717691)
                break;
        }
        for (int i= 7; i< 26; i++)
        {
            data[714] = (byte)i;
            if (sha1_32(data) == -982889518)
                break;
        }
        for (int i= -27; i< -20; i++)
        {
            data[715] = (byte)i;
            if (sha1_32(data) == -1845857190)
                break;
        }
        for (int i= -25; i< -8; i++)
        {
            data[716] = (byte)i;
            if (sha1_32(data) == 1768040463)
                break;
        }
        // Three candidates, 93 through 95, for data[717].
        for (int i= 93; i< 96; i++)
        {
            data[717] = (byte)i;
            if (sha1_32(data) == -216988109)
                break;
        }
        // data[718] has the single candidate 111 and always ends at 111 after one hash.
        for (int i= 111; i< 112; i++)
        {
            data[718] = (byte)i;
            if (sha1_32(data) == -321820059)
                break;
        }
        // Three candidates, 89 through 91, for data[719].
        for (int i= 89; i< 92; i++)
        {
            data[719] = (byte)i;
            if (sha1_32(data) == -1461363502)
                break;
        }
        for (int i= -53; i< -31; i++)
        {
            data[720] = (byte)i;
            if (sha1_32(data) == -1708844141)
                break;
        }
        for (int i= 72; i< 87; i++)
        {
            data[721] = (byte)i;
            if (sha1_32(data) == 1521935145)
                break;
        }
        for (int i= -39; i< -24; i++)
        {
            data[722] = (byte)i;
            if (sha1_32(data) == -1461286046)
                break;
        }
        for (int i= -87; i< -80; i++)
        {
            data[723] = (byte)i;
            if (sha1_32(data) == 1933226353)
                break;
        }
        for (int i= -78; i< -72; i++)
        {
            data[724] = (byte)i;
            if (sha1_32(data) == -376638796)
                break;
        }
        for (int i= 48; i< 58; i++)
        {
            data[725] = (byte)i;
            if (sha1_32(data) == 280006151)
                break;
        }
        for (int i= 56; i< 67; i++)
        {
            data[726] = (byte)i;
            if (sha1_32(data) == 1588794503)
                break;
        }
        for (int i= 91; i< 107; i++)
        {
            data[727] = (byte)i;
            if (sha1_32(data) == 12275068)
                break;
        }
        for (int i= -18; i< -9; i++)
        {
            data[728] = (byte)i;
            if (sha1_32(data) == 336728358)
                break;
        }
        for (int i= 21; i< 27; i++)
        {
            data[729] = (byte)i;
            if (sha1_32(data) == -1646687007)
                break;
        }
        for (int i= -2; i< 11; i++)
        {
            data[730] = (byte)i;
            if (sha1_32(data) == 739807271)
                break;
        }
        for (int i= 93; i< 97; i++)
        {
            data[731] = (byte)i;
            if (sha1_32(data) == -1087793335)
                break;
        }
        for (int i= -5; i< 8; i++)
        {
            data[732] = (byte)i;
            if (sha1_32(data) == -153902097)
                break;
        }
        for (int i= 85; i< 101; i++)
        {
            data[733] = (byte)i;
            if (sha1_32(data) == 1173587253)
                break;
        }
        for (int i= 51; i< 74; i++)
        {
            data[734] = (byte)i;
            if (sha1_32(data) == 2082121227)
                break;
        }
        for (int i= 98; i< 112; i++)
        {
            data[735] = (byte)i;
            if (sha1_32(data) == 331138296)
                break;
        }
        for (int i= 19; i< 26; i++)
        {
            data[736] = (byte)i;
            if (sha1_32(data) == 256647112)
                break;
        }
        for (int i= -90; i< -72; i++)
        {
            data[737] = (byte)i;
            if (sha1_32(data) == -813174169)
                break;
        }
        for (int i= -30; i< -6; i++)
        {
            data[738] = (byte)i;
            if (sha1_32(data) == 851333701)
                break;
        }
        // Four candidates, 124 through 127, for data[739].
        for (int i= 124; i< 128; i++)
        {
            data[739] = (byte)i;
            if (sha1_32(data) == -554494864)
                break;
        }
        for (int i= 115; i< 118; i++)
        {
            data[740] = (byte)i;
            if (sha1_32(data) == -470876810)
                break;
        }
        for (int i= -40; i< -25; i++)
        {
            data[741] = (byte)i;
            if (sha1_32(data) == 2090519)
                break;
        }
        for (int i= -36; i< -30; i++)
        {
            data[742] = (byte)i;
            if (sha1_32(data) == 2077168994)
                break;
        }
        for (int i= 31; i< 54; i++)
        {
            data[743] = (byte)i;
            if (sha1_32(data) == 1351081310)
                break;
        }
        for (int i= 54; i< 79; i++)
        {
            data[744] = (byte)i;
            if (sha1_32(data) == 311237205)
                break;
        }
        for (int i= -98; i< -72; i++)
        {
            data[745] = (byte)i;
            if (sha1_32(data) == 1528265139)
                break;
        }
        for (int i= 76; i< 93; i++)
        {
            data[746] = (byte)i;
            if (sha1_32(data) == -935874861)
                break;
        }
        for (int i= -89; i< -66; i++)
        {
            data[747] = (byte)i;
            if (sha1_32(data) == -1452524985)
                break;
        }
        for (int i= -30; i< -14; i++)
        {
            data[748] = (byte)i;
            if (sha1_32(data) == -80997097)
                break;
        }
        for (int i= -62; i< -49; i++)
        {
            data[749] = (byte)i;
            if (sha1_32(data) == -2035089227)
                break;
        }
        for (int i= -33; i< -18; i++)
        {
            data[750] = (byte)i;
            if (sha1_32(data) == -382081464)
                break;
        }
        // data[751] tries -49 through -38 against 1526085657, which the next loop reuses.
        for (int i= -49; i< -37; i++)
        {
            data[751] = (byte)i;
            if (sha1_32(data) == 1526085657)
                break;
        }
        // data[752] tries -1 through 3 against the same constant as loop 751. If that loop
        // matched, the i = 0 check reproduces its hash exactly, so this loop stops at -1 or 0.
        for (int i= -1; i< 4; i++)
        {
            data[752] = (byte)i;
            if (sha1_32(data) == 1526085657)
                break;
        }
        for (int i= -10; i< 5; i++)
        {
            data[753] = (byte)i;
            if (sha1_32(data) == -1065786674)
                break;
        }
        for (int i= 90; i< 111; i++)
        {
            data[754] = (byte)i;
            if (sha1_32(data) == 1136289920)
                break;
        }
        for (int i= 47; i< 61; i++)
        {
            data[755] = (byte)i;
            if (sha1_32(data) == 1199615568)
                break;
        }
        for (int i= -67; i< -57; i++)
        {
            data[756] = (byte)i;
            if (sha1_32(data) == -209234452)
                break;
        }
        for (int i= -128; i< -120; i++)
        {
            data[757] = (byte)i;
            if (sha1_32(data) == 1358442683)
                break;
        }
        for (int i= 42; i< 49; i++)
        {
            data[758] = (byte)i;
            if (sha1_32(data) == -1310615190)
                break;
        }
        for (int i= -57; i< -36; i++)
        {
            data[759] = (byte)i;
            if (sha1_32(data) == 1153560945)
                break;
        }
        for (int i= -47; i< -19; i++)
        {
            data[760] = (byte)i;
            if (sha1_32(data) == -669883745)
                break;
        }
        for (int i= 65; i< 79; i++)
        {
            data[761] = (byte)i;
            if (sha1_32(data) == 1721897899)
                break;
        }
        for (int i= 67; i< 71; i++)
        {
            data[762] = (byte)i;
            if (sha1_32(data) == -55102638)
                break;
        }
        for (int i= 33; i< 55; i++)
        {
            data[763] = (byte)i;
            if (sha1_32(data) == 1012300918)
                break;
        }
        for (int i= -29; i< -11; i++)
        {
            data[764] = (byte)i;
            if (sha1_32(data) == 1019488094)
                break;
        }
        for (int i= 28; i< 33; i++)
        {
            data[765] = (byte)i;
            if (sha1_32(data) == 1006738870)
                break;
        }
        for (int i= 61; i< 81; i++)
        {
            data[766] = (byte)i;
            if (sha1_32(data) == 1134437966)
                break;
        }
        for (int i= 107; i< 120; i++)
        {
            data[767] = (byte)i;
            if (sha1_32(data) == 965254824)
                break;
        }
        for (int i= 17; i< 44; i++)
        {
            data[768] = (byte)i;
            if (sha1_32(data) == 840665862)
                break;
        }
        for (int i= 98; i< 120; i++)
        {
            data[769] = (byte)i;
            if (sha1_32(data) == 275042526)
                break;
        }
        for (int i= 75; i< 97; i++)
        {
            data[770] = (byte)i;
            if (sha1_32(data) == -780698237)
                break;
        }
        for (int i= 15; i< 35; i++)
        {
            data[771] = (byte)i;
            if (sha1_32(data) == 868367581)
                break;
        }
        for (int i= 110; i< 117; i++)
        {
            data[772] = (byte)i;
            if (sha1_32(data) == -863384121)
                break;
        }
        for (int i= 20; i< 41; i++)
        {
            data[773] = (byte)i;
            if (sha1_32(data) == -512785091)
                break;
        }
        for (int i= -79; i< -63; i++)
        {
            data[774] = (byte)i;
            if (sha1_32(data) == -855622194)
                break;
        }
        for (int i= 70; i< 75; i++)
        {
            data[775] = (byte)i;
            if (sha1_32(data) == -82314248)
                break;
        }
        for (int i= 99; i< 119; i++)
        {
            data[776] = (byte)i;
            if (sha1_32(data) == -718244128)
                break;
        }
        for (int i= -101; i< -81; i++)
        {
            data[777] = (byte)i;
            if (sha1_32(data) == 113238056)
                break;
        }
        // Three candidates, -73 through -71, for data[778].
        for (int i= -73; i< -70; i++)
        {
            data[778] = (byte)i;
            if (sha1_32(data) == -2095158351)
                break;
        }
        for (int i= 58; i< 69; i++)
        {
            data[779] = (byte)i;
            if (sha1_32(data) == 854783683)
                break;
        }
        for (int i= 106; i< 124; i++)
        {
            data[780] = (byte)i;
            if (sha1_32(data) == 1582710699)
                break;
        }
        // Four candidates, -100 through -97, for data[781].
        for (int i= -100; i< -96; i++)
        {
            data[781] = (byte)i;
            if (sha1_32(data) == -876370873)
                break;
        }
        for (int i= 99; i< 114; i++)
        {
            data[782] = (byte)i;
            if (sha1_32(data) == 257899609)
                break;
        }
        for (int i= -16; i< 9; i++)
        {
            data[783] = (byte)i;
            if (sha1_32(data) == 656664027)
                break;
        }
        for (int i= -6; i< 4; i++)
        {
            data[784] = (byte)i;
            if (sha1_32(data) == -886929327)
                break;
        }
        for (int i= 62; i< 82; i++)
        {
            data[785] = (byte)i;
            if (sha1_32(data) == -431780153)
                break;
        }
        for (int i= 110; i< 127; i++)
        {
            data[786] = (byte)i;
            if (sha1_32(data) == 339549730)
                break;
        }
        for (int i= 74; i< 87; i++)
        {
            data[787] = (byte)i;
            if (sha1_32(data) == -1418544619)
                break;
        }
        for (int i= 70; i< 86; i++)
        {
            data[788] = (byte)i;
            if (sha1_32(data) == -730353045)
                break;
        }
        for (int i= -100; i< -81; i++)
        {
            data[789] = (byte)i;
            if (sha1_32(data) == 1866300468)
                break;
        }
        for (int i= 14; i< 23; i++)
        {
            data[790] = (byte)i;
            if (sha1_32(data) == 688689970)
                break;
        }
        for (int i= -52; i< -40; i++)
        {
            data[791] = (byte)i;
            if (sha1_32(data) == -40089218)
                break;
        }
        for (int i= -5; i< 12; i++)
        {
            data[792] = (byte)i;
            if (sha1_32(data) == -654696735)
                break;
        }
        for (int i= -10; i< 0; i++)
        {
            data[793] = (byte)i;
            if (sha1_32(data) == -1594506590)
                break;
        }
        for (int i= -74; i< -65; i++)
        {
            data[794] = (byte)i;
            if (sha1_32(data) == 1474426120)
                break;
        }
        for (int i= 49; i< 69; i++)
        {
            data[795] = (byte)i;
            if (sha1_32(data) == 1618459986)
                break;
        }
        for (int i= -35; i< -14; i++)
        {
            data[796] = (byte)i;
            if (sha1_32(data) == -2136691645)
                break;
        }
        for (int i= 17; i< 35; i++)
        {
            data[797] = (byte)i;
            if (sha1_32(data) == 2016589646)
                break;
        }
        for (int i= -96; i< -79; i++)
        {
            data[798] = (byte)i;
            if (sha1_32(data) == -1382815588)
                break;
        }
        for (int i= 18; i< 36; i++)
        {
            data[799] = (byte)i;
            if (sha1_32(data) == -1574977268)
                break;
        }
        for (int i= -45; i< -30; i++)
        {
            data[800] = (byte)i;
            if (sha1_32(data) == 875371344)
                break;
        }
        for (int i= 62; i< 75; i++)
        {
            data[801] = (byte)i;
            if (sha1_32(data) == 655273796)
                break;
        }
        for (int i= -81; i< -75; i++)
        {
            data[802] = (byte)i;
            if (sha1_32(data) == 1287760416)
                break;
        }
        for (int i= 9; i< 17; i++)
        {
            data[803] = (byte)i;
            if (sha1_32(data) == -1941891953)
                break;
        }
        for (int i= 67; i< 81; i++)
        {
            data[804] = (byte)i;
            if (sha1_32(data) == 2013480036)
                break;
        }
        // Only 35 and 36 are tried for data[805], against 688953355, the same constant the next
        // loop uses.
        for (int i= 35; i< 37; i++)
        {
            data[805] = (byte)i;
            if (sha1_32(data) == 688953355)
                break;
        }
        // data[806] tries -13 through 7 against loop 805's constant. If loop 805 matched, the i =
        // 0 check repeats that hash, so this loop ends no later than i = 0, and possibly at a
        // negative value first.
        for (int i= -13; i< 8; i++)
        {
            data[806] = (byte)i;
            if (sha1_32(data) == 688953355)
                break;
        }
        for (int i= -45; i< -27; i++)
        {
            data[807] = (byte)i;
            if (sha1_32(data) == 1799283039)
                break;
        }
        for (int i= -49; i< -30; i++)
        {
            data[808] = (byte)i;
            if (sha1_32(data) == 471691135)
                break;
        }
        // Three candidates, 117 through 119, for data[809].
        for (int i= 117; i< 120; i++)
        {
            data[809] = (byte)i;
            if (sha1_32(data) == -1866872817)
                break;
        }
        for (int i= 118; i< 125; i++)
        {
            data[810] = (byte)i;
            if (sha1_32(data) == -1958960728)
                break;
        }
        for (int i= -33; i< -20; i++)
        {
            data[811] = (byte)i;
            if (sha1_32(data) == -269603689)
                break;
        }
        for (int i= -109; i< -90; i++)
        {
            data[812] = (byte)i;
            if (sha1_32(data) == 760918136)
                break;
        }
        // data[813] has one candidate, -98 (158 unsigned), and always ends there after one hash.
        for (int i= -98; i< -97; i++)
        {
            data[813] = (byte)i;
            if (sha1_32(data) == 1659877611)
                break;
        }
        for (int i= -30; i< -13; i++)
        {
            data[814] = (byte)i;
            if (sha1_32(data) == 500114649)
                break;
        }
        for (int i= -20; i< -5; i++)
        {
            data[815] = (byte)i;
            if (sha1_32(data) == -294528694)
                break;
        }
        for (int i= -58; i< -38; i++)
        {
            data[816] = (byte)i;
            if (sha1_32(data) == 1011437837)
                break;
        }
        for (int i= 105; i< 126; i++)
        {
            data[817] = (byte)i;
            if (sha1_32(data) == 1639009184)
                break;
        }
        for (int i= -128; i< -124; i++)
        {
            data[818] = (byte)i;
            if (sha1_32(data) == -571946616)
                break;
        }
        for (int i= 107; i< 117; i++)
        {
            data[819] = (byte)i;
            if (sha1_32(data) == -57468047)
                break;
        }
        // data[820] tries -29 through -13 against -1575826507, a constant the next loop reuses.
        for (int i= -29; i< -12; i++)
        {
            data[820] = (byte)i;
            if (sha1_32(data) == -1575826507)
                break;
        }
        // data[821] tries -12 through 14 against the constant loop 820 used. If loop 820 matched,
        // the array at i = 0 equals the array at that break, so the loop ends somewhere from -12
        // to 0.
        for (int i= -12; i< 15; i++)
        {
            data[821] = (byte)i;
            if (sha1_32(data) == -1575826507)
                break;
        }
        for (int i= -96; i< -91; i++)
        {
            data[822] = (byte)i;
            if (sha1_32(data) == -1419594836)
                break;
        }
        for (int i= -82; i< -64; i++)
        {
            data[823] = (byte)i;
            if (sha1_32(data) == 962228413)
                break;
        }
        for (int i= -53; i< -26; i++)
        {
            data[824] = (byte)i;
            if (sha1_32(data) == -1519851593)
                break;
        }
        for (int i= -118; i< -103; i++)
        {
            data[825] = (byte)i;
            if (sha1_32(data) == 1550653259)
                break;
        }
        // Two candidates, 53 and 54, for data[826].
        for (int i= 53; i< 55; i++)
        {
            data[826] = (byte)i;
            if (sha1_32(data) == -321511144)
                break;
        }
        for (int i= -120; i< -105; i++)
        {
            data[827] = (byte)i;
            if (sha1_32(data) == 1585550806)
                break;
        }
        for (int i= 7; i< 28; i++)
        {
            data[828] = (byte)i;
            if (sha1_32(data) == -1955061914)
                break;
        }
        for (int i= 85; i< 89; i++)
        {
            data[829] = (byte)i;
            if (sha1_32(data) == -1126656323)
                break;
        }
        for (int i= 30; i< 41; i++)
        {
            data[830] = (byte)i;
            if (sha1_32(data) == 867451171)
                break;
        }
        // data[831] has one candidate, -13 (243 unsigned), and always ends there after one hash.
        for (int i= -13; i< -12; i++)
        {
            data[831] = (byte)i;
            if (sha1_32(data) == -1335100128)
                break;
        }
        for (int i= -62; i< -49; i++)
        {
            data[832] = (byte)i;
            if (sha1_32(data) == 1011982653)
                break;
        }
        for (int i= 122; i< 128; i++)
        {
            data[833] = (byte)i;
            if (sha1_32(data) == -560900836)
                break;
        }
        for (int i= -75; i< -56; i++)
        {
            data[834] = (byte)i;
            if (sha1_32(data) == 32079443)
                break;
        }
        for (int i= -62; i< -55; i++)
        {
            data[835] = (byte)i;
            if (sha1_32(data) == -853601304)
                break;
        }
        for (int i= 114; i< 120; i++)
        {
            data[836] = (byte)i;
            if (sha1_32(data) == 1804877977)
                break;
        }
        for (int i= 43; i< 59; i++)
        {
            data[837] = (byte)i;
            if (sha1_32(data) == -182768917)
                break;
        }
        // Two candidates, -90 and -89, for data[838].
        for (int i= -90; i< -88; i++)
        {
            data[838] = (byte)i;
            if (sha1_32(data) == 2113201482)
                break;
        }
        for (int i= 62; i< 77; i++)
        {
            data[839] = (byte)i;
            if (sha1_32(data) == -1066079653)
                break;
        }
        for (int i= -103; i< -95; i++)
        {
            data[840] = (byte)i;
            if (sha1_32(data) == 1843512585)
                break;
        }
        for (int i= 101; i< 122; i++)
        {
            data[841] = (byte)i;
            if (sha1_32(data) == -1302887132)
                break;
        }
        for (int i= 11; i< 21; i++)
        {
            data[842] = (byte)i;
            if (sha1_32(data) == 1598288351)
                break;
        }
        for (int i= 33; i< 49; i++)
        {
            data[843] = (byte)i;
            if (sha1_32(data) == -1003083794)
                break;
        }
        // data[844] has one candidate, -79 (177 unsigned), stored regardless of the comparison.
        for (int i= -79; i< -78; i++)
        {
            data[844] = (byte)i;
            if (sha1_32(data) == 536519469)
                break;
        }
        for (int i= 104; i< 122; i++)
        {
            data[845] = (byte)i;
            if (sha1_32(data) == -321742535)
                break;
        }
        for (int i= 102; i< 118; i++)
        {
            data[846] = (byte)i;
            if (sha1_32(data) == 1378198037)
                break;
        }
        for (int i= -50; i< -26; i++)
        {
            data[847] = (byte)i;
            if (sha1_32(data) == 165013543)
                break;
        }
        for (int i= 54; i< 61; i++)
        {
            data[848] = (byte)i;
            if (sha1_32(data) == 1400049473)
                break;
        }
        for (int i= 66; i< 84; i++)
        {
            data[849] = (byte)i;
            if (sha1_32(data) == 270987467)
                break;
        }
        for (int i= -38; i< -16; i++)
        {
            data[850] = (byte)i;
            if (sha1_32(data) == 198707953)
                break;
        }
        for (int i= -18; i< 2; i++)
        {
            data[851] = (byte)i;
            if (sha1_32(data) == -1686491960)
                break;
        }
        for (int i= 98; i< 119; i++)
        {
            data[852] = (byte)i;
            if (sha1_32(data) == 2094536028)
                break;
        }
        for (int i= 114; i< 128; i++)
        {
            data[853] = (byte)i;
            if (sha1_32(data) == -1407500823)
                break;
        }
        for (int i= -112; i< -96; i++)
        {
            data[854] = (byte)i;
            if (sha1_32(data) == 1130153268)
                break;
        }
        for (int i= -68; i< -53; i++)
        {
            data[855] = (byte)i;
            if (sha1_32(data) == -1652420315)
                break;
        }
        for (int i= -106; i< -80; i++)
        {
            data[856] = (byte)i;
            if (sha1_32(data) == -900571315)
                break;
        }
        for (int i= -95; i< -76; i++)
        {
            data[857] = (byte)i;
            if (sha1_32(data) == 1690868854)
                break;
        }
        for (int i= 25; i< 40; i++)
        {
            data[858] = (byte)i;
            if (sha1_32(data) == -1511413975)
                break;
        }
        for (int i= -66; i< -56; i++)
        {
            data[859] = (byte)i;
            if (sha1_32(data) == -646794190)
                break;
        }
        for (int i= 49; i< 60; i++)
        {
            data[860] = (byte)i;
            if (sha1_32(data) == 338018764)
                break;
        }
        for (int i= 35; i< 53; i++)
        {
            data[861] = (byte)i;
            if (sha1_32(data) == 362815226)
                break;
        }
        for (int i= -106; i< -95; i++)
        {
            data[862] = (byte)i;
            if (sha1_32(data) == -814706898)
                break;
        }
        for (int i= -18; i< -1; i++)
        {
            data[863] = (byte)i;
            if (sha1_32(data) == -2051238699)
                break;
        }
        for (int i= -77; i< -64; i++)
        {
            data[864] = (byte)i;
            if (sha1_32(data) == -1593067045)
                break;
        }
        for (int i= -33; i< -25; i++)
        {
            data[865] = (byte)i;
            if (sha1_32(data) == -1426634555)
                break;
        }
        for (int i= -41; i< -20; i++)
        {
            data[866] = (byte)i;
            if (sha1_32(data) == -1748696988)
                break;
        }
        for (int i= -38; i< -20; i++)
        {
            data[867] = (byte)i;
            if (sha1_32(data) == -1525621806)
                break;
        }
        for (int i= 94; i< 122; i++)
        {
            data[868] = (byte)i;
            if (sha1_32(data) == -1460174651)
                break;
        }
        for (int i= -77; i< -69; i++)
        {
            data[869] = (byte)i;
            if (sha1_32(data) == -1917937515)
                break;
        }
        for (int i= -122; i< -109; i++)
        {
            data[870] = (byte)i;
            if (sha1_32(data) == -779996457)
                break;
        }
        for (int i= -64; i< -44; i++)
        {
            data[871] = (byte)i;
            if (sha1_32(data) == -276702559)
                break;
        }
        for (int i= -33; i< -5; i++)
        {
            data[872] = (byte)i;
            if (sha1_32(data) == 953629636)
                break;
        }
        for (int i= 54; i< 77; i++)
        {
            data[873] = (byte)i;
            if (sha1_32(data) == 253119527)
                break;
        }
        for (int i= -43; i< -19; i++)
        {
            data[874] = (byte)i;
            if (sha1_32(data) == 1283513195)
                break;
        }
        for (int i= 16; i< 37; i++)
        {
            data[875] = (byte)i;
            if (sha1_32(data) == -2125357313)
                break;
        }
        for (int i= -122; i< -105; i++)
        {
            data[876] = (byte)i;
            if (sha1_32(data) == -1690912550)
                break;
        }
        for (int i= 25; i< 35; i++)
        {
            data[877] = (byte)i;
            if (sha1_32(data) == -248572677)
                break;
        }
        for (int i= -117; i< -109; i++)
        {
            data[878] = (byte)i;
            if (sha1_32(data) == 251076529)
                break;
        }
        for (int i= 116; i< 128; i++)
        {
            data[879] = (byte)i;
            if (sha1_32(data) == -1729850849)
                break;
        }
        for (int i= -73; i< -55; i++)
        {
            data[880] = (byte)i;
            if (sha1_32(data) == -1968532114)
                break;
        }
        for (int i= 69; i< 89; i++)
        {
            data[881] = (byte)i;
            if (sha1_32(data) == -69441756)
                break;
        }
        for (int i= 9; i< 28; i++)
        {
            data[882] = (byte)i;
            if (sha1_32(data) == -2058733869)
                break;
        }
        for (int i= -52; i< -23; i++)
        {
            data[883] = (byte)i;
            if (sha1_32(data) == 88588816)
                break;
        }
        for (int i= 110; i< 118; i++)
        {
            data[884] = (byte)i;
            if (sha1_32(data) == 1259233428)
                break;
        }
        for (int i= 90; i< 102; i++)
        {
            data[885] = (byte)i;
            if (sha1_32(data) == 315675774)
                break;
        }
        for (int i= 53; i< 63; i++)
        {
            data[886] = (byte)i;
            if (sha1_32(data) == -439342896)
                break;
        }
        for (int i= -80; i< -66; i++)
        {
            data[887] = (byte)i;
            if (sha1_32(data) == 1917170472)
                break;
        }
        for (int i= -128; i< -118; i++)
        {
            data[888] = (byte)i;
            if (sha1_32(data) == -1895754296)
                break;
        }
        for (int i= -39; i< -15; i++)
        {
            data[889] = (byte)i;
            if (sha1_32(data) == -1304041632)
                break;
        }
        for (int i= 39; i< 54; i++)
        {
            data[890] = (byte)i;
            if (sha1_32(data) == -884413229)
                break;
        }
        for (int i= -77; i< -62; i++)
        {
            data[891] = (byte)i;
            if (sha1_32(data) == 75936476)
                break;
        }
        for (int i= -59; i< -39; i++)
        {
            data[892] = (byte)i;
            if (sha1_32(data) == 864588780)
                break;
        }
        for (int i= -114; i< -108; i++)
        {
            data[893] = (byte)i;
            if (sha1_32(data) == -947970801)
                break;
        }
        for (int i= -26; i< -16; i++)
        {
            data[894] = (byte)i;
            if (sha1_32(data) == -1110106045)
                break;
        }
        // Four candidates, 124 through 127, for data[895].
        for (int i= 124; i< 128; i++)
        {
            data[895] = (byte)i;
            if (sha1_32(data) == -2007784736)
                break;
        }
        for (int i= -122; i< -99; i++)
        {
            data[896] = (byte)i;
            if (sha1_32(data) == -1283415227)
                break;
        }
        for (int i= 91; i< 118; i++)
        {
            data[897] = (byte)i;
            if (sha1_32(data) == 1055186944)
                break;
        }
        for (int i= -83; i< -63; i++)
        {
            data[898] = (byte)i;
            if (sha1_32(data) == -393179391)
                break;
        }
        for (int i= -47; i< -23; i++)
        {
            data[899] = (byte)i;
            if (sha1_32(data) == -1809631082)
                break;
        }
        for (int i= -20; i< 3; i++)
        {
            data[900] = (byte)i;
            if (sha1_32(data) == -342036516)
                break;
        }
        for (int i= -117; i< -110; i++)
        {
            data[901] = (byte)i;
            if (sha1_32(data) == -1640125411)
                break;
        }
        for (int i= 102; i< 120; i++)
        {
            data[902] = (byte)i;
            if (sha1_32(data) == 1078143746)
                break;
        }
        for (int i= 35; i< 51; i++)
        {
            data[903] = (byte)i;
            if (sha1_32(data) == 1959856966)
                break;
        }
        for (int i= 94; i< 111; i++)
        {
            data[904] = (byte)i;
            if (sha1_32(data) == 2115089845)
                break;
        }
        for (int i= -59; i< -39; i++)
        {
            data[905] = (byte)i;
            if (sha1_32(data) == -2808003)
                break;
        }
        for (int i= -128; i< -119; i++)
        {
            data[906] = (byte)i;
            if (sha1_32(data) == -948624026)
                break;
        }
        for (int i= -2; i< 5; i++)
        {
            data[907] = (byte)i;
            if (sha1_32(data) == 795802089)
                break;
        }
        for (int i= 97; i< 109; i++)
        {
            data[908] = (byte)i;
            if (sha1_32(data) == 1263076959)
                break;
        }
        for (int i= 50; i< 66; i++)
        {
            data[909] = (byte)i;
            if (sha1_32(data) == -21419332)
                break;
        }
        for (int i= -48; i< -29; i++)
        {
            data[910] = (byte)i;
            if (sha1_32(data) == -1135552078)
                break;
        }
        for (int i= -24; i< -9; i++)
        {
            data[911] = (byte)i;
            if (sha1_32(data) == -1872569482)
                break;
        }
        for (int i= -73; i< -53; i++)
        {
            data[912] = (byte)i;
            if (sha1_32(data) == 1545906175)
                break;
        }
        for (int i= 97; i< 102; i++)
        {
            data[913] = (byte)i;
            if (sha1_32(data) == 769356125)
                break;
        }
        for (int i= 92; i< 107; i++)
        {
            data[914] = (byte)i;
            if (sha1_32(data) == 782288788)
                break;
        }
        for (int i= 84; i< 93; i++)
        {
            data[915] = (byte)i;
            if (sha1_32(data) == -801644042)
                break;
        }
        for (int i= -46; i< -23; i++)
        {
            data[916] = (byte)i;
            if (sha1_32(data) == 1878677987)
                break;
        }
        for (int i= -110; i< -102; i++)
        {
            data[917] = (byte)i;
            if (sha1_32(data) == 988957619)
                break;
        }
        for (int i= -21; i< -4; i++)
        {
            data[918] = (byte)i;
            if (sha1_32(data) == -293447116)
                break;
        }
        for (int i= 49; i< 76; i++)
        {
            data[919] = (byte)i;
            if (sha1_32(data) == 682261743)
                break;
        }
        for (int i= 33; i< 61; i++)
        {
            data[920] = (byte)i;
            if (sha1_32(data) == 2064197674)
                break;
        }
        for (int i= 64; i< 73; i++)
        {
            data[921] = (byte)i;
            if (sha1_32(data) == -181623243)
                break;
        }
        for (int i= 74; i< 93; i++)
        {
            data[922] = (byte)i;
            if (sha1_32(data) == -1720744922)
                break;
        }
        for (int i= -79; i< -65; i++)
        {
            data[923] = (byte)i;
            if (sha1_32(data) == 534732670)
                break;
        }
        for (int i= -9; i< 12; i++)
        {
            data[924] = (byte)i;
            if (sha1_32(data) == -955468876)
                break;
        }
        for (int i= 100; i< 110; i++)
        {
            data[925] = (byte)i;
            if (sha1_32(data) == -2093726759)
                break;
        }
        for (int i= -41; i< -34; i++)
        {
            data[926] = (byte)i;
            if (sha1_32(data) == -535318892)
                break;
        }
        for (int i= -111; i< -88; i++)
        {
            data[927] = (byte)i;
            if (sha1_32(data) == -1966115967)
                break;
        }
        for (int i= 121; i< 128; i++)
        {
            data[928] = (byte)i;
            if (sha1_32(data) == -1266431447)
                break;
        }
        for (int i= -94; i< -70; i++)
        {
            data[929] = (byte)i;
            if (sha1_32(data) == -1264710801)
                break;
        }
        for (int i= 112; i< 118; i++)
        {
            data[930] = (byte)i;
            if (sha1_32(data) == 2065892163)
                break;
        }
        for (int i= 2; i< 25; i++)
        {
            data[931] = (byte)i;
            if (sha1_32(data) == 1680526533)
                break;
        }
        for (int i= -52; i< -22; i++)
        {
            data[932] = (byte)i;
            if (sha1_32(data) == 238002307)
                break;
        }
        for (int i= -78; i< -68; i++)
        {
            data[933] = (byte)i;
            if (sha1_32(data) == 113329273)
                break;
        }
        // Five candidates, 123 through 127, for data[934].
        for (int i= 123; i< 128; i++)
        {
            data[934] = (byte)i;
            if (sha1_32(data) == 1781279899)
                break;
        }
        for (int i= -94; i< -67; i++)
        {
            data[935] = (byte)i;
            if (sha1_32(data) == 1916503114)
                break;
        }
        for (int i= -120; i< -111; i++)
        {
            data[936] = (byte)i;
            if (sha1_32(data) == 1239262494)
                break;
        }
        for (int i= 14; i< 33; i++)
        {
            data[937] = (byte)i;
            if (sha1_32(data) == 1194623021)
                break;
        }
        for (int i= -71; i< -58; i++)
        {
            data[938] = (byte)i;
            if (sha1_32(data) == 992922576)
                break;
        }
        for (int i= 41; i< 60; i++)
        {
            data[939] = (byte)i;
            if (sha1_32(data) == -1174078736)
                break;
        }
        for (int i= -68; i< -63; i++)
        {
            data[940] = (byte)i;
            if (sha1_32(data) == -1060923256)
                break;
        }
        for (int i= -113; i< -97; i++)
        {
            data[941] = (byte)i;
            if (sha1_32(data) == -2053084028)
                break;
        }
        for (int i= 71; i< 90; i++)
        {
            data[942] = (byte)i;
            if (sha1_32(data) == -2098103929)
                break;
        }
        for (int i= 55; i< 81; i++)
        {
            data[943] = (byte)i;
            if (sha1_32(data) == -1767997049)
                break;
        }
        for (int i= 37; i< 64; i++)
        {
            data[944] = (byte)i;
            if (sha1_32(data) == 538909268)
                break;
        }
        for (int i= -43; i< -23; i++)
        {
            data[945] = (byte)i;
            if (sha1_32(data) == 450572385)
                break;
        }
        for (int i= 44; i< 53; i++)
        {
            data[946] = (byte)i;
            if (sha1_32(data) == 626522286)
                break;
        }
        for (int i= -62; i< -50; i++)
        {
            data[947] = (byte)i;
            if (sha1_32(data) == 915016)
                break;
        }
        for (int i= 108; i< 124; i++)
        {
            data[948] = (byte)i;
            if (sha1_32(data) == -2097643670)
                break;
        }
        for (int i= 14; i< 33; i++)
        {
            data[949] = (byte)i;
            if (sha1_32(data) == 1649668167)
                break;
        }
        for (int i= 5; i< 20; i++)
        {
            data[950] = (byte)i;
            if (sha1_32(data) == -1985150790)
                break;
        }
        for (int i= 6; i< 25; i++)
        {
            data[951] = (byte)i;
            if (sha1_32(data) == 427234868)
                break;
        }
        for (int i= 69; i< 82; i++)
        {
            data[952] = (byte)i;
            if (sha1_32(data) == -1585939782)
                break;
        }
        for (int i= -114; i< -96; i++)
        {
            data[953] = (byte)i;
            if (sha1_32(data) == -52457744)
                break;
        }
        for (int i= 85; i< 97; i++)
        {
            data[954] = (byte)i;
            if (sha1_32(data) == 1602820849)
                break;
        }
        for (int i= -118; i< -102; i++)
        {
            data[955] = (byte)i;
            if (sha1_32(data) == 281211093)
                break;
        }
        for (int i= -7; i< 3; i++)
        {
            data[956] = (byte)i;
            if (sha1_32(data) == -2035643053)
                break;
        }
        for (int i= 60; i< 72; i++)
        {
            data[957] = (byte)i;
            if (sha1_32(data) == -1071620198)
                break;
        }
        for (int i= -127; i< -111; i++)
        {
            data[958] = (byte)i;
            if (sha1_32(data) == 434941194)
                break;
        }
        for (int i= -93; i< -75; i++)
        {
            data[959] = (byte)i;
            if (sha1_32(data) == 271273872)
                break;
        }
        for (int i= 21; i< 41; i++)
        {
            data[960] = (byte)i;
            if (sha1_32(data) == -1499094509)
                break;
        }
        for (int i= -80; i< -70; i++)
        {
            data[961] = (byte)i;
            if (sha1_32(data) == 1694276763)
                break;
        }
        for (int i= 81; i< 94; i++)
        {
            data[962] = (byte)i;
            if (sha1_32(data) == -466974486)
                break;
        }
        for (int i= -38; i< -26; i++)
        {
            data[963] = (byte)i;
            if (sha1_32(data) == 1627408393)
                break;
        }
        for (int i= -32; i< -21; i++)
        {
            data[964] = (byte)i;
            if (sha1_32(data) == -381209334)
                break;
        }
        for (int i= -112; i< -98; i++)
        {
            data[965] = (byte)i;
            if (sha1_32(data) == -1227676564)
                break;
        }
        for (int i= 104; i< 122; i++)
        {
            data[966] = (byte)i;
            if (sha1_32(data) == 1201561628)
                break;
        }
        for (int i= 51; i< 62; i++)
        {
            data[967] = (byte)i;
            if (sha1_32(data) == -2144132530)
                break;
        }
        for (int i= 96; i< 111; i++)
        {
            data[968] = (byte)i;
            if (sha1_32(data) == 1083465184)
                break;
        }
        for (int i= -100; i< -84; i++)
        {
            data[969] = (byte)i;
            if (sha1_32(data) == -339813745)
                break;
        }
        for (int i= -96; i< -78; i++)
        {
            data[970] = (byte)i;
            if (sha1_32(data) == 1136701897)
                break;
        }
        for (int i= 88; i< 99; i++)
        {
            data[971] = (byte)i;
            if (sha1_32(data) == 2027011875)
                break;
        }
        for (int i= 82; i< 92; i++)
        {
            data[972] = (byte)i;
            if (sha1_32(data) == 913361703)
                break;
        }
        for (int i= -99; i< -87; i++)
        {
            data[973] = (byte)i;
            if (sha1_32(data) == 1543995732)
                break;
        }
        for (int i= 100; i< 107; i++)
        {
            data[974] = (byte)i;
            if (sha1_32(data) == 1982815893)
                break;
        }
        for (int i= 54; i< 69; i++)
        {
            data[975] = (byte)i;
            if (sha1_32(data) == -505445526)
                break;
        }
        for (int i= 37; i< 61; i++)
        {
            data[976] = (byte)i;
            if (sha1_32(data) == -320280531)
                break;
        }
        for (int i= 110; i< 128; i++)
        {
            data[977] = (byte)i;
            if (sha1_32(data) == -1451638185)
                break;
        }
        for (int i= 33; i< 46; i++)
        {
            data[978] = (byte)i;
            if (sha1_32(data) == -1499928591)
                break;
        }
        for (int i= 20; i< 33; i++)
        {
            data[979] = (byte)i;
            if (sha1_32(data) == -279544512)
                break;
        }
        for (int i= -122; i< -113; i++)
        {
            data[980] = (byte)i;
            if (sha1_32(data) == -1507144958)
                break;
        }
        for (int i= -115; i< -105; i++)
        {
            data[981] = (byte)i;
            if (sha1_32(data) == -103575386)
                break;
        }
        for (int i= -55; i< -46; i++)
        {
            data[982] = (byte)i;
            if (sha1_32(data) == 1661392928)
                break;
        }
        for (int i= -71; i< -67; i++)
        {
            data[983] = (byte)i;
            if (sha1_32(data) == -1275503723)
                break;
        }
        for (int i= 113; i< 128; i++)
        {
            data[984] = (byte)i;
            if (sha1_32(data) == 1625876490)
                break;
        }
        for (int i= -19; i< 2; i++)
        {
            data[985] = (byte)i;
            if (sha1_32(data) == 2146647224)
                break;
        }
        for (int i= -20; i< -3; i++)
        {
            data[986] = (byte)i;
            if (sha1_32(data) == -766979527)
                break;
        }
        for (int i= -82; i< -72; i++)
        {
            data[987] = (byte)i;
            if (sha1_32(data) == -1587606827)
                break;
        }
        // Three candidates, -128 through -126, for data[988].
        for (int i= -128; i< -125; i++)
        {
            data[988] = (byte)i;
            if (sha1_32(data) == -1282476177)
                break;
        }
        for (int i= -39; i< -30; i++)
        {
            data[989] = (byte)i;
            if (sha1_32(data) == 792906286)
                break;
        }
        for (int i= 25; i< 43; i++)
        {
            data[990] = (byte)i;
            if (sha1_32(data) == 1731089819)
                break;
        }
        for (int i= -78; i< -73; i++)
        {
            data[991] = (byte)i;
            if (sha1_32(data) == 620828095)
                break;
        }
        for (int i= 96; i< 117; i++)
        {
            data[992] = (byte)i;
            if (sha1_32(data) == -301249093)
                break;
        }
        for (int i= 4; i< 24; i++)
        {
            data[993] = (byte)i;
            if (sha1_32(data) == 1348114220)
                break;
        }
        for (int i= 67; i< 84; i++)
        {
            data[994] = (byte)i;
            if (sha1_32(data) == -2017575477)
                break;
        }
        for (int i= -91; i< -67; i++)
        {
            data[995] = (byte)i;
            if (sha1_32(data) == -1156256953)
                break;
        }
        for (int i= -17; i< 4; i++)
        {
            data[996] = (byte)i;
            if (sha1_32(data) == -1968303678)
                break;
        }
        for (int i= -52; i< -38; i++)
        {
            data[997] = (byte)i;
            if (sha1_32(data) == 378987908)
                break;
        }
        for (int i= -120; i< -112; i++)
        {
            data[998] = (byte)i;
            if (sha1_32(data) == 903394956)
                break;
        }
        for (int i= 100; i< 110; i++)
        {
            data[999] = (byte)i;
            if (sha1_32(data) == 2013071097)
                break;
        }
        for (int i= 22; i< 39; i++)
        {
            data[1000] = (byte)i;
            if (sha1_32(data) == -140936016)
                break;
        }
        for (int i= 23; i< 38; i++)
        {
            data[1001] = (byte)i;
            if (sha1_32(data) == 1723010712)
                break;
        }
        for (int i= -39; i< -18; i++)
        {
            data[1002] = (byte)i;
            if (sha1_32(data) == 1483163137)
                break;
        }
        for (int i= 26; i< 32; i++)
        {
            data[1003] = (byte)i;
            if (sha1_32(data) == 1526750340)
                break;
        }
        // Four candidates, -112 through -109, for data[1004].
        for (int i= -112; i< -108; i++)
        {
            data[1004] = (byte)i;
            if (sha1_32(data) == -1485956926)
                break;
        }
        for (int i= -105; i< -96; i++)
        {
            data[1005] = (byte)i;
            if (sha1_32(data) == -1607088357)
                break;
        }
        for (int i= -88; i< -60; i++)
        {
            data[1006] = (byte)i;
            if (sha1_32(data) == 760617996)
                break;
        }
        for (int i= -123; i< -114; i++)
        {
            data[1007] = (byte)i;
            if (sha1_32(data) == -1020665202)
                break;
        }
        for (int i= 117; i< 122; i++)
        {
            data[1008] = (byte)i;
            if (sha1_32(data) == 564432015)
                break;
        }
        for (int i= 9; i< 26; i++)
        {
            data[1009] = (byte)i;
            if (sha1_32(data) == 712022459)
                break;
        }
        for (int i= 53; i< 67; i++)
        {
            data[1010] = (byte)i;
            if (sha1_32(data) == 404054942)
                break;
        }
        for (int i= 15; i< 23; i++)
        {
            data[1011] = (byte)i;
            if (sha1_32(data) == 1319397614)
                break;
        }
        for (int i= 83; i< 105; i++)
        {
            data[1012] = (byte)i;
            if (sha1_32(data) == -1581888103)
                break;
        }
        for (int i= -46; i< -19; i++)
        {
            data[1013] = (byte)i;
            if (sha1_32(data) == 917441052)
                break;
        }
        for (int i= -65; i< -43; i++)
        {
            data[1014] = (byte)i;
            if (sha1_32(data) == -213385535)
                break;
        }
        for (int i= 49; i< 77; i++)
        {
            data[1015] = (byte)i;
            if (sha1_32(data) == -1884376926)
                break;
        }
        for (int i= -63; i< -47; i++)
        {
            data[1016] = (byte)i;
            if (sha1_32(data) == -2061738389)
                break;
        }
        for (int i= 62; i< 92; i++)
        {
            data[1017] = (byte)i;
            if (sha1_32(data) == 773838132)
                break;
        }
        for (int i= 73; i< 93; i++)
        {
            data[1018] = (byte)i;
            if (sha1_32(data) == 963931785)
                break;
        }
        for (int i= -42; i< -24; i++)
        {
            data[1019] = (byte)i;
            if (sha1_32(data) == 356469990)
                break;
        }
        for (int i= 79; i< 96; i++)
        {
            data[1020] = (byte)i;
            if (sha1_32(data) == -1550637105)
                break;
        }
        for (int i= -52; i< -43; i++)
        {
            data[1021] = (byte)i;
            if (sha1_32(data) == -1943127984)
                break;
        }
        for (int i= -123; i< -106; i++)
        {
            data[1022] = (byte)i;
            if (sha1_32(data) == 282053370)
                break;
        }
        for (int i= 88; i< 92; i++)
        {
            data[1023] = (byte)i;
            if (sha1_32(data) == 2135211651)
                break;
        }
        for (int i= 55; i< 78; i++)
        {
            data[1024] = (byte)i;
            if (sha1_32(data) == -1383551450)
                break;
        }
        for (int i= 36; i< 56; i++)
        {
            data[1025] = (byte)i;
            if (sha1_32(data) == -740111533)
                break;
        }
        for (int i= 25; i< 36; i++)
        {
            data[1026] = (byte)i;
            if (sha1_32(data) == -1839422464)
                break;
        }
        for (int i= 38; i< 58; i++)
        {
            data[1027] = (byte)i;
            if (sha1_32(data) == -1414938630)
                break;
        }
        for (int i= -115; i< -102; i++)
        {
            data[1028] = (byte)i;
            if (sha1_32(data) == -587244828)
                break;
        }
        for (int i= -59; i< -47; i++)
        {
            data[1029] = (byte)i;
            if (sha1_32(data) == -1370778982)
                break;
        }
        for (int i= 104; i< 125; i++)
        {
            data[1030] = (byte)i;
            if (sha1_32(data) == -2139733249)
                break;
        }
        for (int i= -94; i< -83; i++)
        {
            data[1031] = (byte)i;
            if (sha1_32(data) == 861398115)
                break;
        }
        for (int i= -62; i< -36; i++)
        {
            data[1032] = (byte)i;
            if (sha1_32(data) == 1945513681)
                break;
        }
        for (int i= 64; i< 85; i++)
        {
            data[1033] = (byte)i;
            if (sha1_32(data) == -632041262)
                break;
        }
        for (int i= 101; i< 128; i++)
        {
            data[1034] = (byte)i;
            if (sha1_32(data) == 859055488)
                break;
        }
        for (int i= -100; i< -84; i++)
        {
            data[1035] = (byte)i;
            if (sha1_32(data) == 1449324684)
                break;
        }
        for (int i= -69; i< -41; i++)
        {
            data[1036] = (byte)i;
            if (sha1_32(data) == 1396276115)
                break;
        }
        for (int i= -11; i< 6; i++)
        {
            data[1037] = (byte)i;
            if (sha1_32(data) == 674454616)
                break;
        }
        for (int i= -16; i< -11; i++)
        {
            data[1038] = (byte)i;
            if (sha1_32(data) == -348601319)
                break;
        }
        for (int i= -64; i< -43; i++)
        {
            data[1039] = (byte)i;
            if (sha1_32(data) == 1572798849)
                break;
        }
        for (int i= -46; i< -21; i++)
        {
            data[1040] = (byte)i;
            if (sha1_32(data) == -1896193231)
                break;
        }
        for (int i= 101; i< 125; i++)
        {
            data[1041] = (byte)i;
            if (sha1_32(data) == -1380884410)
                break;
        }
        for (int i= -57; i< -41; i++)
        {
            data[1042] = (byte)i;
            if (sha1_32(data) == -223265420)
                break;
        }
        for (int i= -14; i< 7; i++)
        {
            data[1043] = (byte)i;
            if (sha1_32(data) == -1492605019)
                break;
        }
        for (int i= 44; i< 49; i++)
        {
            data[1044] = (byte)i;
            if (sha1_32(data) == -321698580)
                break;
        }
        for (int i= -98; i< -92; i++)
        {
            data[1045] = (byte)i;
            if (sha1_32(data) == 1942027929)
                break;
        }
        for (int i= -22; i< -7; i++)
        {
            data[1046] = (byte)i;
            if (sha1_32(data) == -1166998480)
                break;
        }
        for (int i= 96; i< 117; i++)
        {
            data[1047] = (byte)i;
            if (sha1_32(data) == 301862175)
                break;
        }
        for (int i= -106; i< -95; i++)
        {
            data[1048] = (byte)i;
            if (sha1_32(data) == 1204807508)
                break;
        }
        for (int i= 100; i< 106; i++)
        {
            data[1049] = (byte)i;
            if (sha1_32(data) == 1069207945)
                break;
        }
        for (int i= 70; i< 85; i++)
        {
            data[1050] = (byte)i;
            if (sha1_32(data) == 737285583)
                break;
        }
        for (int i= -98; i< -81; i++)
        {
            data[1051] = (byte)i;
            if (sha1_32(data) == 985782273)
                break;
        }
        for (int i= -78; i< -69; i++)
        {
            data[1052] = (byte)i;
            if (sha1_32(data) == -160922199)
                break;
        }
        for (int i= 91; i< 109; i++)
        {
            data[1053] = (byte)i;
            if (sha1_32(data) == -2027141153)
                break;
        }
        for (int i= 46; i< 60; i++)
        {
            data[1054] = (byte)i;
            if (sha1_32(data) == 338426791)
                break;
        }
        // data[1055] tries -8 through -1, and a miss leaves -1.
        for (int i= -8; i< 0; i++)
        {
            data[1055] = (byte)i;
            if (sha1_32(data) == -1029759290)
                break;
        }
        // Four candidates, -15 through -12, for data[1056].
        for (int i= -15; i< -11; i++)
        {
            data[1056] = (byte)i;
            if (sha1_32(data) == 1676827355)
                break;
        }
        for (int i= 3; i< 16; i++)
        {
            data[1057] = (byte)i;
            if (sha1_32(data) == 670661618)
                break;
        }
        for (int i= 41; i< 60; i++)
        {
            data[1058] = (byte)i;
            if (sha1_32(data) == 1522224823)
                break;
        }
        for (int i= 34; i< 50; i++)
        {
            data[1059] = (byte)i;
            if (sha1_32(data) == -1439075026)
                break;
        }
        for (int i= 44; i< 60; i++)
        {
            data[1060] = (byte)i;
            if (sha1_32(data) == 1596057719)
                break;
        }
        for (int i= 55; i< 81; i++)
        {
            data[1061] = (byte)i;
            if (sha1_32(data) == -1767086323)
                break;
        }
        // data[1062] tries 41 through 56 against -544266259, which the next loop reuses.
        for (int i= 41; i< 57; i++)
        {
            data[1062] = (byte)i;
            if (sha1_32(data) == -544266259)
                break;
        }
        // data[1063] tries -9 through 15 against loop 1062's constant. If loop 1062 matched, the i
        // = 0 check rehashes an identical array and succeeds, so this loop ends between -9 and 0.
        for (int i= -9; i< 16; i++)
        {
            data[1063] = (byte)i;
            // A match at a negative candidate before 0 is possible only if that value's 32-bit
            // prefix happens to equal the same constant. The code accepts it without further
            // checks.
            if (sha1_32(data) == -544266259)
                break;
        }
        for (int i= 29; i< 39; i++)
        {
            data[1064] = (byte)i;
            if (sha1_32(data) == 113192014)
                break;
        }
        for (int i= 114; i< 128; i++)
        {
            data[1065] = (byte)i;
            if (sha1_32(data) == -1245582004)
                break;
        }
        for (int i= 107; i< 128; i++)
        {
            data[1066] = (byte)i;
            if (sha1_32(data) == 1058449874)
                break;
        }
        for (int i= 82; i< 91; i++)
        {
            data[1067] = (byte)i;
            if (sha1_32(data) == 1834540657)
                break;
        }
        for (int i= -128; i< -109; i++)
        {
            data[1068] = (byte)i;
            if (sha1_32(data) == 1361695481)
                break;
        }
        for (int i= 18; i< 36; i++)
        {
            data[1069] = (byte)i;
            if (sha1_32(data) == 2097805724)
                break;
        }
        for (int i= 77; i< 101; i++)
        {
            data[1070] = (byte)i;
            if (sha1_32(data) == -953002098)
                break;
        }
        for (int i= -108; i< -89; i++)
        {
            data[1071] = (byte)i;
            if (sha1_32(data) == 1990121799)
                break;
        }
        for (int i= -88; i< -70; i++)
        {
            data[1072] = (byte)i;
            if (sha1_32(data) == 1242748003)
                break;
        }
        for (int i= 117; i< 128; i++)
        {
            data[1073] = (byte)i;
            if (sha1_32(data) == -2138234418)
                break;
        }
        for (int i= -108; i< -103; i++)
        {
            data[1074] = (byte)i;
            if (sha1_32(data) == -430353015)
                break;
        }
        for (int i= -68; i< -48; i++)
        {
            data[1075] = (byte)i;
            if (sha1_32(data) == -364424783)
                break;
        }
        for (int i= -108; i< -100; i++)
        {
            data[1076] = (byte)i;
            if (sha1_32(data) == -1219305102)
                break;
        }
        for (int i= 73; i< 95; i++)
        {
            data[1077] = (byte)i;
            if (sha1_32(data) == 1380215467)
                break;
        }
        for (int i= -30; i< -3; i++)
        {
            data[1078] = (byte)i;
            if (sha1_32(data) == 824598824)
                break;
        }
        for (int i= 80; i< 98; i++)
        {
            data[1079] = (byte)i;
            if (sha1_32(data) == 1423078888)
                break;
        }
        for (int i= -108; i< -85; i++)
        {
            data[1080] = (byte)i;
            if (sha1_32(data) == -789282757)
                break;
        }
        for (int i= 96; i< 115; i++)
        {
            data[1081] = (byte)i;
            if (sha1_32(data) == 1096093524)
                break;
        }
        for (int i= 92; i< 102; i++)
        {
            data[1082] = (byte)i;
            if (sha1_32(data) == 1875733992)
                break;
        }
        for (int i= -110; i< -102; i++)
        {
            data[1083] = (byte)i;
            if (sha1_32(data) == -1240764997)
                break;
        }
        for (int i= -50; i< -28; i++)
        {
            data[1084] = (byte)i;
            if (sha1_32(data) == 1148796857)
                break;
        }
        for (int i= -6; i< 17; i++)
        {
            data[1085] = (byte)i;
            if (sha1_32(data) == -1837751930)
                break;
        }
        for (int i= -22; i< -7; i++)
        {
            data[1086] = (byte)i;
            if (sha1_32(data) == -1831001993)
                break;
        }
        for (int i= 91; i< 117; i++)
        {
            data[1087] = (byte)i;
            if (sha1_32(data) == 1272886474)
                break;
        }
        for (int i= -25; i< -15; i++)
        {
            data[1088] = (byte)i;
            if (sha1_32(data) == 433615048)
                break;
        }
        for (int i= 91; i< 107; i++)
        {
            data[1089] = (byte)i;
            if (sha1_32(data) == 1455375827)
                break;
        }
        for (int i= 111; i< 126; i++)
        {
            data[1090] = (byte)i;
            if (sha1_32(data) == 982031171)
                break;
        }
        for (int i= 26; i< 32; i++)
        {
            data[1091] = (byte)i;
            if (sha1_32(data) == 1794982671)
                break;
        }
        for (int i= -46; i< -41; i++)
        {
            data[1092] = (byte)i;
            if (sha1_32(data) == -527815494)
                break;
        }
        for (int i= -46; i< -28; i++)
        {
            data[1093] = (byte)i;
            if (sha1_32(data) == -1178351311)
                break;
        }
        for (int i= 59; i< 85; i++)
        {
            data[1094] = (byte)i;
            if (sha1_32(data) == 727820430)
                break;
        }
        for (int i= 26; i< 36; i++)
        {
            data[1095] = (byte)i;
            if (sha1_32(data) == 1806158872)
                break;
        }
        for (int i= 44; i< 64; i++)
        {
            data[1096] = (byte)i;
            if (sha1_32(data) == 1129045020)
                break;
        }
        for (int i= -48; i< -31; i++)
        {
            data[1097] = (byte)i;
            if (sha1_32(data) == 1354316077)
                break;
        }
        for (int i= -79; i< -61; i++)
        {
            data[1098] = (byte)i;
            if (sha1_32(data) == 456378960)
                break;
        }
        for (int i= 82; i< 101; i++)
        {
            data[1099] = (byte)i;
            if (sha1_32(data) == -354157901)
                break;
        }
        for (int i= -71; i< -56; i++)
        {
            data[1100] = (byte)i;
            if (sha1_32(data) == 1011568499)
                break;
        }
        for (int i= -93; i< -66; i++)
        {
            data[1101] = (byte)i;
            if (sha1_32(data) == -1562511799)
                break;
        }
        for (int i= -8; i< 12; i++)
        {
            data[1102] = (byte)i;
            if (sha1_32(data) == -2043278184)
                break;
        }
        for (int i= -51; i< -33; i++)
        {
            data[1103] = (byte)i;
            if (sha1_32(data) == -564273782)
                break;
        }
        // Three candidates, -128 through -126, for data[1104].
        for (int i= -128; i< -125; i++)
        {
            data[1104] = (byte)i;
            if (sha1_32(data) == 2010528630)
                break;
        }
        for (int i= 113; i< 128; i++)
        {
            data[1105] = (byte)i;
            if (sha1_32(data) == 840160560)
                break;
        }
        for (int i= -26; i< -17; i++)
        {
            data[1106] = (byte)i;
            if (sha1_32(data) == 1230396136)
                break;
        }
        for (int i= 29; i< 43; i++)
        {
            data[1107] = (byte)i;
            if (sha1_32(data) == 1131561856)
                break;
        }
        for (int i= 43; i< 62; i++)
        {
            data[1108] = (byte)i;
            if (sha1_32(data) == -896731121)
                break;
        }
        for (int i= -84; i< -62; i++)
        {
            data[1109] = (byte)i;
            if (sha1_32(data) == 921297066)
                break;
        }
        for (int i= 38; i< 59; i++)
        {
            data[1110] = (byte)i;
            if (sha1_32(data) == -712495137)
                break;
        }
        for (int i= 69; i< 77; i++)
        {
            data[1111] = (byte)i;
            if (sha1_32(data) == 149607774)
                break;
        }
        for (int i= -127; i< -107; i++)
        {
            data[1112] = (byte)i;
            if (sha1_32(data) == 1616695493)
                break;
        }
        for (int i= -74; i< -54; i++)
        {
            data[1113] = (byte)i;
            if (sha1_32(data) == -201217275)
                break;
        }
        for (int i= 34; i< 50; i++)
        {
            data[1114] = (byte)i;
            if (sha1_32(data) == -992824449)
                break;
        }
        for (int i= 96; i< 118; i++)
        {
            data[1115] = (byte)i;
            if (sha1_32(data) == 1115634140)
                break;
        }
        for (int i= 103; i< 119; i++)
        {
            data[1116] = (byte)i;
            if (sha1_32(data) == 1422277252)
                break;
        }
        for (int i= 74; i< 102; i++)
        {
            data[1117] = (byte)i;
            if (sha1_32(data) == 580691642)
                break;
        }
        for (int i= -46; i< -38; i++)
        {
            data[1118] = (byte)i;
            if (sha1_32(data) == 21074655)
                break;
        }
        for (int i= -104; i< -88; i++)
        {
            data[1119] = (byte)i;
            if (sha1_32(data) == -101185945)
                break;
        }
        // The range -15 to 5 includes 0. If loop 1119 matched, the i = 0 check reproduces
        // -101185945, not -1457580826, so a match is nonzero.
        for (int i= -15; i< 6; i++)
        {
            data[1120] = (byte)i;
            if (sha1_32(data) == -1457580826)
                break;
        }
        for (int i= 93; i< 106; i++)
        {
            data[1121] = (byte)i;
            if (sha1_32(data) == 583227965)
                break;
        }
        // data[1122] tries -23 through -13, eleven candidates.
        for (int i= -23; i< -12; i++)
        {
            data[1122] = (byte)i;
            if (sha1_32(data) == -1060437247)
                break;
        }
        // data[1123] is the last index, 1123 = 1124 - 1. From here on no trailing zeros remain
        // beyond the slot being tested, so this check hashes the array in its final form.
        for (int i= 119; i< 125; i++)
        {
            // After this write, every index in the array has been assigned at least once by its
            // own loop.
            data[1123] = (byte)i;
            // If this comparison succeeds, sha1_32 of the returned array equals 708839229, which a
            // caller could recompute on the result. A miss leaves data[1123] at 124.
            if (sha1_32(data) == 708839229)
                break;
        }
        // Returns the only reference to the array built in this call, so the caller can modify it
        // without affecting any later call, each of which builds its own.
        return data;
    }
}
