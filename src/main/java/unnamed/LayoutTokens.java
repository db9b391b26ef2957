/*
 * Holds thirty typography entries as static constants: for each index n, a font family brushN, a
 * weight shapeN and three packed longs dimNA, dimNB and dimNC, which ViewUtils2 builds from the
 * numbers given. Field initialisers set the longs, except dim4C, which the static block derives.
 * That block also sets all families and weights, mostly by copying an earlier entry. As a result
 * every brush field holds one shared family, while each weight is one of three ColorTokens
 * constants chosen by index. The JVM runs these initialisers and then the block in textual order
 * during class initialisation.
 */
package unnamed;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and is read only
 * for its constants.
 */
public abstract class LayoutTokens {

    /**
     * Set to SharedInstances2.SHARED_SECOND in the static block; brush2 to brush30 all copy it
     * through the chain of assignments, so all thirty families are the same object.
     */
    public static final TextFamily brush1;

    /**
     * Set to ColorTokens.THIRD_WEIGHT; entries 1 to 9 and 13 end up with this weight.
     */
    public static final TextWeight shape1;

    public static final TextFamily brush2;

    public static final TextWeight shape2;

    public static final TextFamily brush3;

    public static final TextWeight shape3;

    public static final TextFamily brush4;

    public static final TextWeight shape4;

    public static final TextFamily brush5;

    public static final TextWeight shape5;

    public static final TextFamily brush6;

    public static final TextWeight shape6;

    public static final TextFamily brush7;

    public static final TextWeight shape7;

    public static final TextFamily brush8;

    public static final TextWeight shape8;

    public static final TextFamily brush9;

    public static final TextWeight shape9;

    public static final TextFamily brush10;

    /**
     * First of the SECOND_WEIGHT entries; that weight covers entries 10 to 12, 14 to 24 and 28.
     */
    public static final TextWeight shape10;

    public static final TextFamily brush11;

    public static final TextWeight shape11;

    public static final TextFamily brush12;

    public static final TextWeight shape12;

    public static final TextFamily brush13;

    public static final TextWeight shape13;

    public static final TextFamily brush14;

    public static final TextWeight shape14;

    public static final TextFamily brush15;

    public static final TextWeight shape15;

    public static final TextFamily brush16;

    public static final TextWeight shape16;

    public static final TextFamily brush17;

    public static final TextWeight shape17;

    public static final TextFamily brush18;

    public static final TextWeight shape18;

    public static final TextFamily brush19;

    public static final TextWeight shape19;

    public static final TextFamily brush20;

    public static final TextWeight shape20;

    public static final TextFamily brush21;

    public static final TextWeight shape21;

    public static final TextFamily brush22;

    public static final TextWeight shape22;

    public static final TextFamily brush23;

    public static final TextWeight shape23;

    public static final TextFamily brush24;

    public static final TextWeight shape24;

    public static final TextFamily brush25;

    /**
     * First of the FIRST_WEIGHT entries, which are 25 to 27, 29 and 30.
     */
    public static final TextWeight shape25;

    public static final TextFamily brush26;

    public static final TextWeight shape26;

    public static final TextFamily brush27;

    public static final TextWeight shape27;

    public static final TextFamily brush28;

    public static final TextWeight shape28;

    public static final TextFamily brush29;

    public static final TextWeight shape29;

    public static final TextFamily brush30;

    public static final TextWeight shape30;

    /**
     * dimNA values come from doubles through doubleToTextUnit and dimNB values from ints through
     * intToTextUnit; entry 1 uses 24.0 and 16.
     */
    public static final long dim1A = ViewUtils2.doubleToTextUnit(24.0d);

    public static final long dim1B = ViewUtils2.intToTextUnit(16);

    /**
     * dimNC comes from doubleToTextUnit for every entry except dim4C, entries 19 to 24 and entry
     * 28.
     */
    public static final long dim1C = ViewUtils2.doubleToTextUnit(0.5d);

    public static final long dim2A = ViewUtils2.doubleToTextUnit(20.0d);

    public static final long dim2B = ViewUtils2.intToTextUnit(14);

    public static final long dim2C = ViewUtils2.doubleToTextUnit(0.2d);

    public static final long dim3A = ViewUtils2.doubleToTextUnit(16.0d);

    public static final long dim3B = ViewUtils2.intToTextUnit(12);

    public static final long dim3C = ViewUtils2.doubleToTextUnit(0.4d);

    public static final long dim4A = ViewUtils2.doubleToTextUnit(64.0d);

    public static final long dim4B = ViewUtils2.intToTextUnit(57);

    /**
     * Blank final: its only assignment is in the static block, where it becomes 0.2 negated while
     * keeping 0.2's unit bits.
     */
    public static final long dim4C;

    public static final long dim5A = ViewUtils2.doubleToTextUnit(52.0d);

    public static final long dim5B = ViewUtils2.intToTextUnit(45);

    /**
     * Entries 5 to 9 and 13 use doubleToTextUnit(0.0), while entries 19 to 24 and 28, which share
     * their A and B values, use intToTextUnit(0). Any difference between the two results rests on
     * those two ViewUtils2 functions.
     */
    public static final long dim5C = ViewUtils2.doubleToTextUnit(0.0d);

    public static final long dim6A = ViewUtils2.doubleToTextUnit(44.0d);

    public static final long dim6B = ViewUtils2.intToTextUnit(36);

    public static final long dim6C = ViewUtils2.doubleToTextUnit(0.0d);

    public static final long dim7A = ViewUtils2.doubleToTextUnit(40.0d);

    public static final long dim7B = ViewUtils2.intToTextUnit(32);

    public static final long dim7C = ViewUtils2.doubleToTextUnit(0.0d);

    public static final long dim8A = ViewUtils2.doubleToTextUnit(36.0d);

    public static final long dim8B = ViewUtils2.intToTextUnit(28);

    public static final long dim8C = ViewUtils2.doubleToTextUnit(0.0d);

    public static final long dim9A = ViewUtils2.doubleToTextUnit(32.0d);

    public static final long dim9B = ViewUtils2.intToTextUnit(24);

    public static final long dim9C = ViewUtils2.doubleToTextUnit(0.0d);

    public static final long dim10A = ViewUtils2.doubleToTextUnit(20.0d);

    public static final long dim10B = ViewUtils2.intToTextUnit(14);

    public static final long dim10C = ViewUtils2.doubleToTextUnit(0.1d);

    public static final long dim11A = ViewUtils2.doubleToTextUnit(16.0d);

    public static final long dim11B = ViewUtils2.intToTextUnit(12);

    public static final long dim11C = ViewUtils2.doubleToTextUnit(0.5d);

    public static final long dim12A = ViewUtils2.doubleToTextUnit(16.0d);

    public static final long dim12B = ViewUtils2.intToTextUnit(11);

    public static final long dim12C = ViewUtils2.doubleToTextUnit(0.5d);

    public static final long dim13A = ViewUtils2.doubleToTextUnit(28.0d);

    public static final long dim13B = ViewUtils2.intToTextUnit(22);

    public static final long dim13C = ViewUtils2.doubleToTextUnit(0.0d);

    public static final long dim14A = ViewUtils2.doubleToTextUnit(24.0d);

    public static final long dim14B = ViewUtils2.intToTextUnit(16);

    public static final long dim14C = ViewUtils2.doubleToTextUnit(0.2d);

    public static final long dim15A = ViewUtils2.doubleToTextUnit(20.0d);

    public static final long dim15B = ViewUtils2.intToTextUnit(14);

    public static final long dim15C = ViewUtils2.doubleToTextUnit(0.1d);

    public static final long dim16A = ViewUtils2.doubleToTextUnit(24.0d);

    public static final long dim16B = ViewUtils2.intToTextUnit(16);

    public static final long dim16C = ViewUtils2.doubleToTextUnit(0.15d);

    public static final long dim17A = ViewUtils2.doubleToTextUnit(20.0d);

    public static final long dim17B = ViewUtils2.intToTextUnit(14);

    public static final long dim17C = ViewUtils2.doubleToTextUnit(0.25d);

    public static final long dim18A = ViewUtils2.doubleToTextUnit(16.0d);

    public static final long dim18B = ViewUtils2.intToTextUnit(12);

    public static final long dim18C = ViewUtils2.doubleToTextUnit(0.4d);

    /**
     * Entries 19 to 24 repeat the A and B values of entries 4 to 9, and entry 28 repeats entry 13;
     * only their C values are built differently.
     */
    public static final long dim19A = ViewUtils2.doubleToTextUnit(64.0d);

    public static final long dim19B = ViewUtils2.intToTextUnit(57);

    public static final long dim19C = ViewUtils2.intToTextUnit(0);

    public static final long dim20A = ViewUtils2.doubleToTextUnit(52.0d);

    public static final long dim20B = ViewUtils2.intToTextUnit(45);

    public static final long dim20C = ViewUtils2.intToTextUnit(0);

    public static final long dim21A = ViewUtils2.doubleToTextUnit(44.0d);

    public static final long dim21B = ViewUtils2.intToTextUnit(36);

    public static final long dim21C = ViewUtils2.intToTextUnit(0);

    public static final long dim22A = ViewUtils2.doubleToTextUnit(40.0d);

    public static final long dim22B = ViewUtils2.intToTextUnit(32);

    public static final long dim22C = ViewUtils2.intToTextUnit(0);

    public static final long dim23A = ViewUtils2.doubleToTextUnit(36.0d);

    public static final long dim23B = ViewUtils2.intToTextUnit(28);

    public static final long dim23C = ViewUtils2.intToTextUnit(0);

    public static final long dim24A = ViewUtils2.doubleToTextUnit(32.0d);

    public static final long dim24B = ViewUtils2.intToTextUnit(24);

    public static final long dim24C = ViewUtils2.intToTextUnit(0);

    /**
     * Entries 25 to 27 repeat all three values of entries 10 to 12; entry 29 repeats entry 16, and
     * entry 30 repeats entries 15 and 10.
     */
    public static final long dim25A = ViewUtils2.doubleToTextUnit(20.0d);

    public static final long dim25B = ViewUtils2.intToTextUnit(14);

    public static final long dim25C = ViewUtils2.doubleToTextUnit(0.1d);

    public static final long dim26A = ViewUtils2.doubleToTextUnit(16.0d);

    public static final long dim26B = ViewUtils2.intToTextUnit(12);

    public static final long dim26C = ViewUtils2.doubleToTextUnit(0.5d);

    public static final long dim27A = ViewUtils2.doubleToTextUnit(16.0d);

    public static final long dim27B = ViewUtils2.intToTextUnit(11);

    public static final long dim27C = ViewUtils2.doubleToTextUnit(0.5d);

    public static final long dim28A = ViewUtils2.doubleToTextUnit(28.0d);

    public static final long dim28B = ViewUtils2.intToTextUnit(22);

    public static final long dim28C = ViewUtils2.intToTextUnit(0);

    public static final long dim29A = ViewUtils2.doubleToTextUnit(24.0d);

    public static final long dim29B = ViewUtils2.intToTextUnit(16);

    public static final long dim29C = ViewUtils2.doubleToTextUnit(0.15d);

    public static final long dim30A = ViewUtils2.doubleToTextUnit(20.0d);

    public static final long dim30B = ViewUtils2.intToTextUnit(14);

    public static final long dim30C = ViewUtils2.doubleToTextUnit(0.1d);

    static {
        TextWeight fontWeight = ColorTokens.FIRST_WEIGHT;
        // brush1 and shape1 are assigned first because every later entry copies from them,
        // directly or through the chain. Java rejects reading a blank static final before it is
        // assigned, so moving these lines below their readers would not compile.
        brush1 = SharedInstances2.SHARED_SECOND;
        shape1 = ColorTokens.THIRD_WEIGHT;
        brush2 = brush1;
        shape2 = shape1;
        brush3 = brush2;
        shape3 = shape2;
        brush4 = brush3;
        // Derives dim4C from the packed 0.2: requireSpecified checks it first, then the value is
        // split into unit bits and a float and rebuilt with the float negated.
        long doubleToTextUnit = ViewUtils2.doubleToTextUnit(0.2d);
        ViewUtils2.requireSpecified(doubleToTextUnit);
        // keeps the unit bits of 0.2 and negates its value
        long unitType = doubleToTextUnit & 1095216660480L;
        // 1095216660480 is 0xFF00000000, so only bits 32 to 39 survive the mask above. unitValue
        // reads the float separately, and packTextUnit receives -0.2 together with those bits.
        float value = LongUtils.unitValue(doubleToTextUnit);
        dim4C = ViewUtils2.packTextUnit(unitType, -value);
        shape4 = shape3;
        brush5 = brush4;
        shape5 = shape4;
        brush6 = brush5;
        shape6 = shape5;
        brush7 = brush6;
        shape7 = shape6;
        brush8 = brush7;
        shape8 = shape7;
        // Copies brush7 instead of brush8, but both already hold brush1's family, so the result is
        // the same.
        brush9 = brush7;
        shape9 = shape8;
        brush10 = brush9;
        // Switches to ColorTokens.SECOND_WEIGHT; entries 11 and 12 copy it.
        shape10 = ColorTokens.SECOND_WEIGHT;
        brush11 = brush9;
        shape11 = shape10;
        brush12 = brush11;
        shape12 = shape11;
        brush13 = brush12;
        // Copies shape9, not shape12, so entry 13 returns to THIRD_WEIGHT while entries 12 and 14
        // use SECOND_WEIGHT.
        shape13 = shape9;
        brush14 = brush12;
        // Copies shape12 to go back to SECOND_WEIGHT after entry 13; shapes 15 to 24 chain from
        // here.
        shape14 = shape12;
        brush15 = brush14;
        shape15 = shape14;
        brush16 = brush15;
        shape16 = shape15;
        brush17 = brush16;
        shape17 = shape16;
        brush18 = brush17;
        shape18 = shape17;
        brush19 = brush18;
        shape19 = shape18;
        brush20 = brush19;
        shape20 = shape19;
        brush21 = brush20;
        shape21 = shape20;
        brush22 = brush21;
        shape22 = shape21;
        brush23 = brush22;
        shape23 = shape22;
        brush24 = brush23;
        shape24 = shape23;
        brush25 = brush24;
        // Switches to FIRST_WEIGHT for entries 25 to 27.
        shape25 = ColorTokens.FIRST_WEIGHT;
        brush26 = brush25;
        shape26 = shape25;
        brush27 = brush26;
        shape27 = shape26;
        brush28 = brush27;
        // Copies shape24, so entry 28 uses SECOND_WEIGHT between FIRST_WEIGHT neighbours.
        shape28 = shape24;
        brush29 = brush27;
        // Copies shape27, which restores FIRST_WEIGHT for entries 29 and 30.
        shape29 = shape27;
        brush30 = brush29;
        shape30 = shape29;
    }
}
