/*
 * Holds fixed tables of integer ids as public static int arrays, with no methods, so the only
 * behaviour is the static initialization that builds every array once when the class is first
 * initialized. Each non-empty array lists its ids in strictly ascending order, and every field
 * whose name starts with emptyAttrSet has length zero. Many ids recur across sets, and each set is
 * a separate array, so editing one never changes another. Because order is the only structure
 * inside a set, inserting an id shifts the index of every later entry.
 */
package app.valdetix.settings;

/** Attribute id arrays used for styled attribute lookups. */
public abstract class AttrSets {
    /**
     * The final modifier fixes only the field's reference. Elements of this and every other array
     * here can still be overwritten by assignment, and such a write would be seen by every reader
     * of the shared field.
     */
    public static final int[] attrSet001 = new int[] {
        2130903642,
    };
    /**
     * Each empty set comes from its own new int[] {} expression, so the empty arrays are distinct
     * objects. They compare unequal with ==, while Arrays.equals treats any two of them as equal.
     */
    public static final int[] emptyAttrSet002 = new int[] {
    };
    /**
     * Holds only 16842931, which also opens attrSet050 and attrSet086. Changing the id here leaves
     * those arrays untouched.
     */
    public static final int[] attrSet003 = new int[] {
        16842931,
    };
    /**
     * Its lone id 16843071 also sits inside attrSet044, where ascending order places it at index
     * 16 rather than at index 0.
     */
    public static final int[] attrSet004 = new int[] {
        16843071,
    };
    public static final int[] emptyAttrSet005 = new int[] {
    };
    /**
     * Six ascending ids, with 2130904154 at index 4 and 2130904299 at index 5. Inserting any id
     * smaller than these would push both one position later.
     */
    public static final int[] attrSet006 = new int[] {
        2130903122,
        2130903129,
        2130903272,
        2130903605,
        2130904154,
        2130904299,
    };
    public static final int[] attrSet007 = new int[] {
        2130903512,
        2130903653,
    };
    /**
     * Three consecutive ids, so index i holds 2130903079 + i for i from 0 to 2. For example, index
     * 2 holds 2130903081.
     */
    public static final int[] attrSet008 = new int[] {
        2130903079,
        2130903080,
        2130903081,
    };
    public static final int[] emptyAttrSet009 = new int[] {
    };
    /**
     * Contains exactly the same six ids in the same order as attrSet148, yet the two are separate
     * arrays, so a write to one never shows up in the other.
     */
    public static final int[] attrSet010 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };
    /**
     * 16843161 sits at index 1 here, at index 0 in attrSet012 and alone in attrSet149. Ascending
     * order within each set is why its position differs between them.
     */
    public static final int[] attrSet011 = new int[] {
        16842960,
        16843161,
    };
    public static final int[] attrSet012 = new int[] {
        16843161,
        16843849,
        16843850,
        16843851,
    };
    public static final int[] emptyAttrSet013 = new int[] {
    };
    /**
     * Two adjacent pairs, 2130904130 to 2130904131 and 2130904135 to 2130904136, with the ids
     * between them absent. As a result, index 2 holds 2130904135.
     */
    public static final int[] attrSet014 = new int[] {
        2130904130,
        2130904131,
        2130904135,
        2130904136,
    };
    public static final int[] attrSet015 = new int[] {
        2130903772,
        2130903773,
        2130903774,
    };
    public static final int[] emptyAttrSet016 = new int[] {
    };
    /**
     * Mixed set in which the smaller id 16843033 comes first and the three larger ids follow.
     * Every set combining both kinds of value gets this layout from ascending order.
     */
    public static final int[] attrSet017 = new int[] {
        16843033,
        2130904118,
        2130904282,
        2130904283,
    };
    /**
     * Same shape as attrSet017: one small id at index 0, followed by the consecutive run
     * 2130904278 to 2130904280 at indices 1 to 3.
     */
    public static final int[] attrSet018 = new int[] {
        16843074,
        2130904278,
        2130904279,
        2130904280,
    };
    /**
     * 16842804 at index 0 also starts attrSet105 and attrSet160. 16843117 through 16843120 form a
     * consecutive run at indices 1 to 4.
     */
    public static final int[] attrSet019 = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667,
    };
    /**
     * Like the other empty sets, this array has length 0. A loop over it runs no iterations, and
     * reading any index, even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyAttrSet020 = new int[] {
    };
    public static final int[] emptyAttrSet021 = new int[] {
    };
    public static final int[] emptyAttrSet022 = new int[] {
    };
    public static final int[] emptyAttrSet023 = new int[] {
    };
    public static final int[] emptyAttrSet024 = new int[] {
    };
    public static final int[] emptyAttrSet025 = new int[] {
    };
    /**
     * 16843072 at index 0 also appears in attrSet044 at index 17, directly after 16843071.
     */
    public static final int[] attrSet026 = new int[] {
        16843072,
        2130903340,
        2130903666,
    };
    public static final int[] emptyAttrSet027 = new int[] {
    };
    public static final int[] attrSet028 = new int[] {
        2130903093,
    };
    public static final int[] attrSet029 = new int[] {
        2130904011,
        2130904082,
    };
    public static final int[] emptyAttrSet030 = new int[] {
    };
    /**
     * Ten consecutive ids from 2130903204 to 2130903213, so index i holds 2130903204 + i. For
     * example, index 9 holds 2130903213.
     */
    public static final int[] attrSet031 = new int[] {
        2130903204,
        2130903205,
        2130903206,
        2130903207,
        2130903208,
        2130903209,
        2130903210,
        2130903211,
        2130903212,
        2130903213,
    };
    /**
     * 16843016 comes first, followed by the consecutive run 2130903216 to 2130903218 at indices 1
     * to 3.
     */
    public static final int[] attrSet032 = new int[] {
        16843016,
        2130903216,
        2130903217,
        2130903218,
    };
    public static final int[] emptyAttrSet033 = new int[] {
    };
    /**
     * Shares 2130904066 and 2130904101 with attrSet094, but at indices 4 and 6 here versus 2 and 3
     * there. Code that relies on index positions must treat each set separately.
     */
    public static final int[] attrSet034 = new int[] {
        2130903221,
        2130903242,
        2130903243,
        2130903244,
        2130904066,
        2130904100,
        2130904101,
    };
    public static final int[] attrSet035 = new int[] {
        2130903647,
        2130903649,
        2130903650,
    };
    public static final int[] attrSet036 = new int[] {
        2130903261,
        2130903264,
    };
    /**
     * 2130903838 at index 1 is also the sole entry of attrSet128.
     */
    public static final int[] attrSet037 = new int[] {
        2130903262,
        2130903838,
        2130904067,
    };
    public static final int[] emptyAttrSet038 = new int[] {
    };
    public static final int[] attrSet039 = new int[] {
        2130903710,
        2130903711,
    };
    public static final int[] emptyAttrSet040 = new int[] {
    };
    /**
     * 16843173 at index 0 recurs in attrSet072 and attrSet119. 16843551 at index 1 recurs in
     * attrSet127.
     */
    public static final int[] attrSet041 = new int[] {
        16843173,
        16843551,
        16844359,
        2130903094,
        2130903694,
    };
    /**
     * 2130903194 at index 2 is also the first id of attrSet101.
     */
    public static final int[] attrSet042 = new int[] {
        16843015,
        2130903184,
        2130903194,
        2130903195,
    };
    public static final int[] emptyAttrSet043 = new int[] {
    };
    /**
     * The largest set, strictly ascending with no repeats, so a new id belongs at its sorted place
     * and shifts every later entry by one. The first 25 entries, indices 0 to 24, are the smaller
     * ids, and 2130903140 starts at index 25. Within the long run from 2130903712 to 2130903775,
     * ids 2130903758, 2130903768 and 2130903769 are missing and appear in attrSet050. Ids
     * 2130903772 to 2130903774 are also missing and make up attrSet015. 2130903710 and 2130903711,
     * just below the run, form attrSet039.
     */
    public static final int[] attrSet044 = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130903140,
        2130903141,
        2130903142,
        2130903215,
        2130903254,
        2130903255,
        2130903256,
        2130903257,
        2130903258,
        2130903342,
        2130903345,
        2130903346,
        2130903562,
        2130903563,
        2130903564,
        2130903565,
        2130903566,
        2130903567,
        2130903568,
        2130903569,
        2130903570,
        2130903571,
        2130903572,
        2130903573,
        2130903574,
        2130903576,
        2130903577,
        2130903578,
        2130903579,
        2130903580,
        2130903601,
        2130903704,
        2130903712,
        2130903713,
        2130903714,
        2130903715,
        2130903716,
        2130903717,
        2130903718,
        2130903719,
        2130903720,
        2130903721,
        2130903722,
        2130903723,
        2130903724,
        2130903725,
        2130903726,
        2130903727,
        2130903728,
        2130903729,
        2130903730,
        2130903731,
        2130903732,
        2130903733,
        2130903734,
        2130903735,
        2130903736,
        2130903737,
        2130903738,
        2130903739,
        2130903740,
        2130903741,
        2130903742,
        2130903743,
        2130903744,
        2130903745,
        2130903746,
        2130903747,
        2130903748,
        2130903749,
        2130903750,
        2130903751,
        2130903752,
        2130903753,
        2130903754,
        2130903755,
        2130903756,
        2130903757,
        2130903759,
        2130903760,
        2130903761,
        2130903762,
        2130903763,
        2130903764,
        2130903765,
        2130903766,
        2130903767,
        2130903770,
        2130903771,
        2130903775,
    };
    /**
     * Four consecutive ids, so index i holds 2130904017 + i.
     */
    public static final int[] attrSet045 = new int[] {
        2130904017,
        2130904018,
        2130904019,
        2130904020,
    };
    public static final int[] attrSet046 = new int[] {
        2130903348,
        2130903985,
    };
    public static final int[] emptyAttrSet047 = new int[] {
    };
    public static final int[] emptyAttrSet048 = new int[] {
    };
    public static final int[] attrSet049 = new int[] {
        2130903693,
        2130904138,
    };
    /**
     * After 16842931 at index 0, this set holds the ids that attrSet044 and attrSet039 leave out
     * around them: 2130903707 to 2130903709, 2130903758, and 2130903768 to 2130903769.
     */
    public static final int[] attrSet050 = new int[] {
        16842931,
        2130903707,
        2130903708,
        2130903709,
        2130903758,
        2130903768,
        2130903769,
    };
    public static final int[] emptyAttrSet051 = new int[] {
    };
    public static final int[] emptyAttrSet052 = new int[] {
    };
    /**
     * Thirty-two consecutive ids from 2130903388 to 2130903419, so index i holds 2130903388 + i.
     * For example, index 31 holds 2130903419.
     */
    public static final int[] attrSet053 = new int[] {
        2130903388,
        2130903389,
        2130903390,
        2130903391,
        2130903392,
        2130903393,
        2130903394,
        2130903395,
        2130903396,
        2130903397,
        2130903398,
        2130903399,
        2130903400,
        2130903401,
        2130903402,
        2130903403,
        2130903404,
        2130903405,
        2130903406,
        2130903407,
        2130903408,
        2130903409,
        2130903410,
        2130903411,
        2130903412,
        2130903413,
        2130903414,
        2130903415,
        2130903416,
        2130903417,
        2130903418,
        2130903419,
    };
    public static final int[] emptyAttrSet054 = new int[] {
    };
    public static final int[] emptyAttrSet055 = new int[] {
    };
    public static final int[] attrSet056 = new int[] {
        2130903485,
    };
    /**
     * 2130903485 at index 1 is also the only id of attrSet056.
     */
    public static final int[] attrSet057 = new int[] {
        2130903275,
        2130903485,
        2130903523,
        2130903524,
        2130903611,
        2130904088,
        2130904092,
    };
    public static final int[] attrSet058 = new int[] {
        2130903143,
        2130903144,
    };
    public static final int[] attrSet059 = new int[] {
        2130903961,
        2130903962,
    };
    public static final int[] emptyAttrSet060 = new int[] {
    };
    /**
     * Holds just 2130903143, which is also the first id of attrSet058.
     */
    public static final int[] attrSet061 = new int[] {
        2130903143,
    };
    public static final int[] attrSet062 = new int[] {
        2130903683,
        2130903783,
    };
    /**
     * Seven consecutive ids, so index i holds 2130903583 + i for i from 0 to 6.
     */
    public static final int[] attrSet063 = new int[] {
        2130903583,
        2130903584,
        2130903585,
        2130903586,
        2130903587,
        2130903588,
        2130903589,
    };
    public static final int[] emptyAttrSet064 = new int[] {
    };
    public static final int[] attrSet065 = new int[] {
        16843017,
        16843264,
        2130903595,
    };
    public static final int[] attrSet066 = new int[] {
        16842755,
        16842960,
        16842961,
    };
    /**
     * Equals attrSet066 without its middle id 16842960, which moves 16842961 from index 2 there to
     * index 1 here.
     */
    public static final int[] attrSet067 = new int[] {
        16842755,
        16842961,
    };
    /**
     * Three consecutive ids at indices 0 to 2, followed by three larger, non-consecutive ids at
     * indices 3 to 5.
     */
    public static final int[] attrSet068 = new int[] {
        2130903438,
        2130903439,
        2130903440,
        2130904052,
        2130904055,
        2130904070,
    };
    public static final int[] attrSet069 = new int[] {
        2130903092,
    };
    public static final int[] attrSet070 = new int[] {
        2130904058,
        2130904061,
    };
    public static final int[] emptyAttrSet071 = new int[] {
    };
    public static final int[] attrSet072 = new int[] {
        16843173,
        16844052,
    };
    public static final int[] attrSet073 = new int[] {
        2130903655,
        2130904107,
        2130904300,
        2130904341,
        2130904342,
        2130904343,
    };
    public static final int[] emptyAttrSet074 = new int[] {
    };
    /**
     * Shares 2130903951 and 2130903957 with attrSet121. They sit at indices 3 and 6 here and at
     * indices 3 and 4 there.
     */
    public static final int[] attrSet075 = new int[] {
        2130903807,
        2130903808,
        2130903809,
        2130903951,
        2130903953,
        2130903954,
        2130903957,
    };
    public static final int[] emptyAttrSet076 = new int[] {
    };
    public static final int[] emptyAttrSet077 = new int[] {
    };
    public static final int[] emptyAttrSet078 = new int[] {
    };
    public static final int[] emptyAttrSet079 = new int[] {
    };
    public static final int[] emptyAttrSet080 = new int[] {
    };
    public static final int[] emptyAttrSet081 = new int[] {
    };
    public static final int[] emptyAttrSet082 = new int[] {
    };
    public static final int[] emptyAttrSet083 = new int[] {
    };
    public static final int[] emptyAttrSet084 = new int[] {
    };
    public static final int[] emptyAttrSet085 = new int[] {
    };
    /**
     * 16842996 and 16842997 at indices 1 and 2 also appear in attrSet044 at indices 7 and 8.
     */
    public static final int[] attrSet086 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137,
    };
    public static final int[] attrSet087 = new int[] {
        2130903643,
        2130903648,
    };
    public static final int[] attrSet088 = new int[] {
        16843436,
        16843437,
    };
    public static final int[] attrSet089 = new int[] {
        2130903251,
        2130903635,
        2130903636,
    };
    public static final int[] attrSet090 = new int[] {
        2130903124,
        2130903125,
        2130903126,
        2130903127,
    };
    /**
     * Six consecutive ids, so index i holds 2130903810 + i.
     */
    public static final int[] attrSet091 = new int[] {
        2130903810,
        2130903811,
        2130903812,
        2130903813,
        2130903814,
        2130903815,
    };
    public static final int[] attrSet092 = new int[] {
        16843296,
        16843916,
        2130904095,
        2130904096,
        2130904097,
        2130904098,
    };
    public static final int[] emptyAttrSet093 = new int[] {
    };
    public static final int[] attrSet094 = new int[] {
        16842766,
        2130903220,
        2130904066,
        2130904101,
    };
    public static final int[] emptyAttrSet095 = new int[] {
    };
    public static final int[] emptyAttrSet096 = new int[] {
    };
    public static final int[] emptyAttrSet097 = new int[] {
    };
    public static final int[] emptyAttrSet098 = new int[] {
    };
    public static final int[] attrSet099 = new int[] {
        2130904133,
        2130904134,
    };
    /**
     * Contains 2130903454 to 2130903459 with 2130903455 and 2130903458 left out, then 2130903702
     * at index 4.
     */
    public static final int[] attrSet100 = new int[] {
        2130903454,
        2130903456,
        2130903457,
        2130903459,
        2130903702,
    };
    /**
     * 2130904340 at index 1 is also the sole entry of attrSet152.
     */
    public static final int[] attrSet101 = new int[] {
        2130903194,
        2130904340,
    };
    public static final int[] attrSet102 = new int[] {
        2130904071,
        2130904079,
    };
    public static final int[] attrSet103 = new int[] {
        2130904266,
        2130904267,
        2130904268,
        2130904319,
        2130904320,
        2130904321,
    };
    /**
     * Differs from attrSet105 only in its first id, 16843958 here versus 16842804 there. The
     * shared ids 16844159 and 2130903782 keep indices 1 and 2 in both.
     */
    public static final int[] attrSet104 = new int[] {
        16843958,
        16844159,
        2130903782,
    };
    public static final int[] attrSet105 = new int[] {
        16842804,
        16844159,
        2130903782,
    };
    public static final int[] attrSet106 = new int[] {
        2130903263,
        2130903692,
    };
    public static final int[] attrSet107 = new int[] {
        2130903801,
        2130903803,
        2130903931,
        2130904151,
        2130904286,
    };
    /**
     * 16842960 at index 1 also appears in attrSet011, attrSet066, attrSet147 and attrSet169.
     */
    public static final int[] attrSet108 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232,
    };
    public static final int[] emptyAttrSet109 = new int[] {
    };
    public static final int[] emptyAttrSet110 = new int[] {
    };
    public static final int[] attrSet111 = new int[] {
        2130903876,
        2130903877,
        2130903878,
        2130903879,
        2130903880,
        2130903881,
    };
    public static final int[] emptyAttrSet112 = new int[] {
    };
    /**
     * Eight consecutive ids, so index i holds 2130903911 + i, ending at index 7 with 2130903918.
     */
    public static final int[] attrSet113 = new int[] {
        2130903911,
        2130903912,
        2130903913,
        2130903914,
        2130903915,
        2130903916,
        2130903917,
        2130903918,
    };
    public static final int[] attrSet114 = new int[] {
        2130903942,
        2130903945,
    };
    public static final int[] emptyAttrSet115 = new int[] {
    };
    /**
     * 2130903704 at index 2 is shared with attrSet044. 2130903922 at index 4 is shared with
     * attrSet127.
     */
    public static final int[] attrSet116 = new int[] {
        2130903106,
        2130903421,
        2130903704,
        2130903882,
        2130903922,
        2130904089,
    };
    public static final int[] attrSet117 = new int[] {
        2130903437,
        2130903705,
    };
    public static final int[] attrSet118 = new int[] {
        2130904194,
        2130904195,
        2130904196,
    };
    /**
     * 2130904071 at index 4 is also the first id of attrSet102.
     */
    public static final int[] attrSet119 = new int[] {
        16843093,
        16843097,
        16843173,
        2130903806,
        2130904071,
    };
    public static final int[] emptyAttrSet120 = new int[] {
    };
    public static final int[] attrSet121 = new int[] {
        2130903604,
        2130903671,
        2130903868,
        2130903951,
        2130903957,
    };
    public static final int[] emptyAttrSet122 = new int[] {
    };
    public static final int[] attrSet123 = new int[] {
        2130903260,
        2130904193,
    };
    public static final int[] emptyAttrSet124 = new int[] {
    };
    public static final int[] attrSet125 = new int[] {
        16843126,
        16843465,
        2130903948,
    };
    public static final int[] attrSet126 = new int[] {
        2130904129,
    };
    /**
     * 16842972 at index 0 also sits in attrSet044 at index 6. 2130903746 at index 2 falls inside
     * attrSet044's long consecutive run.
     */
    public static final int[] attrSet127 = new int[] {
        16842972,
        16843551,
        2130903746,
        2130903922,
        2130904352,
    };
    public static final int[] attrSet128 = new int[] {
        2130903838,
    };
    public static final int[] attrSet129 = new int[] {
        2130903873,
        2130904344,
    };
    public static final int[] attrSet130 = new int[] {
        2130903950,
        2130903956,
    };
    public static final int[] emptyAttrSet131 = new int[] {
    };
    /**
     * 16843037 at index 0 is followed by twelve consecutive ids, so index i holds 2130904028 + i
     * for i from 1 to 12.
     */
    public static final int[] attrSet132 = new int[] {
        16843037,
        2130904029,
        2130904030,
        2130904031,
        2130904032,
        2130904033,
        2130904034,
        2130904035,
        2130904036,
        2130904037,
        2130904038,
        2130904039,
        2130904040,
    };
    public static final int[] attrSet133 = new int[] {
        2130903656,
    };
    public static final int[] attrSet134 = new int[] {
        2130903150,
    };
    public static final int[] emptyAttrSet135 = new int[] {
    };
    public static final int[] emptyAttrSet136 = new int[] {
    };
    public static final int[] attrSet137 = new int[] {
        2130903645,
        2130903938,
        2130904046,
        2130904059,
        2130904060,
        2130904062,
        2130904149,
    };
    public static final int[] attrSet138 = new int[] {
        2130903545,
    };
    /**
     * 2130903374 is absent, so index i holds 2130903369 + i for indices 0 to 4 and 2130903370 + i
     * from index 5 on. For example, index 9 holds 2130903379.
     */
    public static final int[] attrSet139 = new int[] {
        2130903369,
        2130903370,
        2130903371,
        2130903372,
        2130903373,
        2130903375,
        2130903376,
        2130903377,
        2130903378,
        2130903379,
    };
    public static final int[] emptyAttrSet140 = new int[] {
    };
    public static final int[] emptyAttrSet141 = new int[] {
    };
    public static final int[] attrSet142 = new int[] {
        2130903191,
        2130903317,
        2130904048,
    };
    public static final int[] emptyAttrSet143 = new int[] {
    };
    public static final int[] attrSet144 = new int[] {
        2130904104,
        2130904105,
        2130904106,
    };
    public static final int[] emptyAttrSet145 = new int[] {
    };
    /**
     * 16843126 at index 1 is shared with attrSet125, where it sits at index 0.
     */
    public static final int[] attrSet146 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130903989,
    };
    /**
     * 2130903347 at index 1 is also the first id of attrSet165.
     */
    public static final int[] attrSet147 = new int[] {
        16842960,
        2130903347,
    };
    /**
     * Same contents as attrSet010. Editing only one of the two makes them differ.
     */
    public static final int[] attrSet148 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };
    public static final int[] attrSet149 = new int[] {
        16843161,
    };
    public static final int[] attrSet150 = new int[] {
        2130903444,
    };
    public static final int[] emptyAttrSet151 = new int[] {
    };
    public static final int[] attrSet152 = new int[] {
        2130904340,
    };
    public static final int[] attrSet153 = new int[] {
        16842754,
        16842994,
        16843087,
    };
    /**
     * Twenty-seven ids: a consecutive run from 2130904164 to 2130904185 at indices 0 to 21, then
     * five more ids with 2130904186 and 2130904189 absent. Index 22 therefore holds 2130904187.
     */
    public static final int[] attrSet154 = new int[] {
        2130904164,
        2130904165,
        2130904166,
        2130904167,
        2130904168,
        2130904169,
        2130904170,
        2130904171,
        2130904172,
        2130904173,
        2130904174,
        2130904175,
        2130904176,
        2130904177,
        2130904178,
        2130904179,
        2130904180,
        2130904181,
        2130904182,
        2130904183,
        2130904184,
        2130904185,
        2130904187,
        2130904188,
        2130904190,
        2130904191,
        2130904192,
    };
    public static final int[] attrSet155 = new int[] {
        2130903599,
    };
    public static final int[] emptyAttrSet156 = new int[] {
    };
    public static final int[] emptyAttrSet157 = new int[] {
    };
    public static final int[] attrSet158 = new int[] {
        2130904247,
    };
    public static final int[] emptyAttrSet159 = new int[] {
    };
    public static final int[] attrSet160 = new int[] {
        16842804,
        2130903499,
        2130903500,
    };
    public static final int[] emptyAttrSet161 = new int[] {
    };
    public static final int[] emptyAttrSet162 = new int[] {
    };
    public static final int[] emptyAttrSet163 = new int[] {
    };
    public static final int[] emptyAttrSet164 = new int[] {
    };
    public static final int[] attrSet165 = new int[] {
        2130903347,
        2130904022,
        2130904023,
        2130904024,
        2130904025,
    };
    public static final int[] attrSet166 = new int[] {
        16842752,
        16842970,
        2130903952,
        2130903955,
        2130904262,
    };
    public static final int[] attrSet167 = new int[] {
        16842964,
        2130903131,
        2130903132,
    };
    public static final int[] attrSet168 = new int[] {
        16842948,
    };
    /**
     * 16842994 at index 1 also sits at index 1 of attrSet153.
     */
    public static final int[] attrSet169 = new int[] {
        16842960,
        16842994,
        16842995,
    };
    public static final int[] emptyAttrSet170 = new int[] {
    };
    /**
     * Five consecutive ids, so index i holds 2130903083 + i.
     */
    public static final int[] attrSet171 = new int[] {
        2130903083,
        2130903084,
        2130903085,
        2130903086,
        2130903087,
    };
    /**
     * attrSet172, attrSet173 and attrSet174 together cover every id from 2130903327 to 2130903338.
     * Each of those ids appears in exactly one of the three sets.
     */
    public static final int[] attrSet172 = new int[] {
        2130903327,
        2130903329,
        2130903330,
        2130903334,
        2130903335,
        2130903337,
    };
    public static final int[] attrSet173 = new int[] {
        2130903328,
        2130903332,
        2130903333,
        2130903338,
    };
    /**
     * Holds the two ids of that range the other two sets skip, 2130903331 and 2130903336.
     */
    public static final int[] attrSet174 = new int[] {
        2130903331,
        2130903336,
    };
    /**
     * 2130903342 also appears in attrSet044 at index 34, directly after 2130903258.
     */
    public static final int[] attrSet175 = new int[] {
        2130903342,
    };
}
