/*
 * Defines the currency constants as a protobuf lite enum, each carrying a fixed int that protobuf
 * uses for the constant in place of its position. getNumber turns a constant into its int and
 * forNumber turns an int back into a constant. The public _VALUE ints serve as the switch labels
 * that tie the two directions together. Numbers with no matching case come back as null from
 * forNumber, and that includes the -1 held by UNRECOGNIZED. The EnumLiteMap adapter and the nested
 * verifier are both thin wrappers over that same lookup.
 */
package rentavo.common.types.protobuf;

import com.google.protobuf.Internal;


/**
 * Implements protobuf's EnumLite contract, whose one required member is getNumber; the number it
 * returns comes from each constant's constructor argument, not from the constant's place in the
 * list.
 */
public enum CurrencyCode implements Internal.EnumLite {
	/**
	 * Holds number 0, so an int field left at its zero default resolves to this constant through
	 * forNumber rather than to null.
	 */
	CURRENCY_CODE_UNSPECIFIED(0),
	/**
	 * Ordinal and number differ from here on: ALL is the second constant, so ordinal() gives 1
	 * while getNumber gives 8. Code that stores or compares currencies must use the number, since
	 * inserting a constant would shift every later ordinal.
	 */
	ALL(8),
	DZD(12),
	ARS(32),
	AUD(36),
	BSD(44),
	BHD(48),
	BDT(50),
	AMD(51),
	BBD(52),
	BMD(60),
	BTN(64),
	BOB(68),
	BWP(72),
	BZD(84),
	SBD(90),
	BND(96),
	MMK(104),
	BIF(108),
	KHR(116),
	CAD(124),
	CVE(132),
	KYD(136),
	LKR(144),
	CLP(152),
	CNY(156),
	COP(170),
	KMF(174),
	CRC(188),
	HRK(191),
	CUP(192),
	CZK(203),
	DKK(208),
	DOP(214),
	SVC(222),
	ETB(230),
	ERN(232),
	FKP(238),
	FJD(242),
	DJF(262),
	GMD(270),
	GIP(292),
	GTQ(320),
	GNF(324),
	GYD(328),
	HTG(332),
	HNL(340),
	HKD(344),
	HUF(348),
	ISK(352),
	INR(356),
	IDR(360),
	IRR(364),
	IQD(368),
	ILS(376),
	JMD(388),
	JPY(392),
	KZT(398),
	JOD(400),
	KES(404),
	KPW(408),
	KRW(410),
	KWD(414),
	KGS(417),
	LAK(418),
	LBP(422),
	LSL(426),
	LRD(430),
	LYD(434),
	LTL(440),
	MOP(446),
	MWK(454),
	MYR(458),
	MVR(462),
	MRO(478),
	MUR(480),
	MXN(484),
	MNT(496),
	MDL(498),
	MAD(504),
	OMR(512),
	NAD(516),
	NPR(524),
	ANG(532),
	AWG(533),
	VUV(548),
	NZD(554),
	NIO(558),
	NGN(566),
	NOK(578),
	PKR(586),
	PAB(590),
	PGK(598),
	PYG(600),
	PEN(604),
	PHP(608),
	QAR(634),
	RUB(643),
	RWF(646),
	SHP(654),
	STD(678),
	SAR(682),
	SCR(690),
	SLL(694),
	SGD(702),
	VND(704),
	SOS(706),
	ZAR(710),
	SSP(728),
	SZL(748),
	SEK(752),
	CHF(756),
	SYP(760),
	THB(764),
	TOP(776),
	TTD(780),
	AED(784),
	TND(788),
	UGX(800),
	MKD(807),
	EGP(818),
	GBP(826),
	TZS(834),
	USD(840),
	UYU(858),
	UZS(860),
	WST(882),
	YER(886),
	TWD(901),
	CUC(931),
	ZWL(932),
	TMT(934),
	GHS(936),
	VEF(937),
	SDG(938),
	UYI(940),
	RSD(941),
	MZN(943),
	AZN(944),
	RON(946),
	CHE(947),
	CHW(948),
	TRY(949),
	XAF(950),
	XCD(951),
	XOF(952),
	XPF(953),
	XBA(955),
	XBB(956),
	XBC(957),
	XBD(958),
	XAU(959),
	XDR(960),
	XAG(961),
	XPT(962),
	XPD(964),
	XUA(965),
	ZMW(967),
	SRD(968),
	MGA(969),
	COU(970),
	AFN(971),
	TJS(972),
	AOA(973),
	BYR(974),
	BGN(975),
	CDF(976),
	BAM(977),
	EUR(978),
	MXV(979),
	UAH(980),
	GEL(981),
	BOV(984),
	PLN(985),
	BRL(986),
	CLF(990),
	XSU(994),
	USN(997),
	/**
	 * Stands for a number that matched no constant; its -1 is never returned by getNumber and has
	 * no _VALUE field and no case in forNumber, so forNumber(-1) yields null rather than this
	 * constant.
	 */
	UNRECOGNIZED(-1),
	;

	/**
	 * Each number is repeated here as a compile-time constant so that forNumber's switch can use
	 * it as a case label, since a static final int initialised with a literal is a constant
	 * expression. The value here and the constructor argument above are two separate literals, and
	 * getNumber and forNumber agree only while they match.
	 */
	public static final int CURRENCY_CODE_UNSPECIFIED_VALUE = 0;
	public static final int ALL_VALUE = 8;
	public static final int DZD_VALUE = 12;
	public static final int ARS_VALUE = 32;
	public static final int AUD_VALUE = 36;
	public static final int BSD_VALUE = 44;
	public static final int BHD_VALUE = 48;
	public static final int BDT_VALUE = 50;
	public static final int AMD_VALUE = 51;
	public static final int BBD_VALUE = 52;
	public static final int BMD_VALUE = 60;
	public static final int BTN_VALUE = 64;
	public static final int BOB_VALUE = 68;
	public static final int BWP_VALUE = 72;
	public static final int BZD_VALUE = 84;
	public static final int SBD_VALUE = 90;
	public static final int BND_VALUE = 96;
	public static final int MMK_VALUE = 104;
	public static final int BIF_VALUE = 108;
	public static final int KHR_VALUE = 116;
	public static final int CAD_VALUE = 124;
	public static final int CVE_VALUE = 132;
	public static final int KYD_VALUE = 136;
	public static final int LKR_VALUE = 144;
	public static final int CLP_VALUE = 152;
	public static final int CNY_VALUE = 156;
	public static final int COP_VALUE = 170;
	public static final int KMF_VALUE = 174;
	public static final int CRC_VALUE = 188;
	public static final int HRK_VALUE = 191;
	public static final int CUP_VALUE = 192;
	public static final int CZK_VALUE = 203;
	public static final int DKK_VALUE = 208;
	public static final int DOP_VALUE = 214;
	public static final int SVC_VALUE = 222;
	public static final int ETB_VALUE = 230;
	public static final int ERN_VALUE = 232;
	public static final int FKP_VALUE = 238;
	public static final int FJD_VALUE = 242;
	public static final int DJF_VALUE = 262;
	public static final int GMD_VALUE = 270;
	public static final int GIP_VALUE = 292;
	public static final int GTQ_VALUE = 320;
	public static final int GNF_VALUE = 324;
	public static final int GYD_VALUE = 328;
	public static final int HTG_VALUE = 332;
	public static final int HNL_VALUE = 340;
	public static final int HKD_VALUE = 344;
	public static final int HUF_VALUE = 348;
	public static final int ISK_VALUE = 352;
	public static final int INR_VALUE = 356;
	public static final int IDR_VALUE = 360;
	public static final int IRR_VALUE = 364;
	public static final int IQD_VALUE = 368;
	public static final int ILS_VALUE = 376;
	public static final int JMD_VALUE = 388;
	public static final int JPY_VALUE = 392;
	public static final int KZT_VALUE = 398;
	public static final int JOD_VALUE = 400;
	public static final int KES_VALUE = 404;
	public static final int KPW_VALUE = 408;
	public static final int KRW_VALUE = 410;
	public static final int KWD_VALUE = 414;
	public static final int KGS_VALUE = 417;
	public static final int LAK_VALUE = 418;
	public static final int LBP_VALUE = 422;
	public static final int LSL_VALUE = 426;
	public static final int LRD_VALUE = 430;
	public static final int LYD_VALUE = 434;
	public static final int LTL_VALUE = 440;
	public static final int MOP_VALUE = 446;
	public static final int MWK_VALUE = 454;
	public static final int MYR_VALUE = 458;
	public static final int MVR_VALUE = 462;
	public static final int MRO_VALUE = 478;
	public static final int MUR_VALUE = 480;
	public static final int MXN_VALUE = 484;
	public static final int MNT_VALUE = 496;
	public static final int MDL_VALUE = 498;
	public static final int MAD_VALUE = 504;
	public static final int OMR_VALUE = 512;
	public static final int NAD_VALUE = 516;
	public static final int NPR_VALUE = 524;
	public static final int ANG_VALUE = 532;
	public static final int AWG_VALUE = 533;
	public static final int VUV_VALUE = 548;
	public static final int NZD_VALUE = 554;
	public static final int NIO_VALUE = 558;
	public static final int NGN_VALUE = 566;
	public static final int NOK_VALUE = 578;
	public static final int PKR_VALUE = 586;
	public static final int PAB_VALUE = 590;
	public static final int PGK_VALUE = 598;
	public static final int PYG_VALUE = 600;
	public static final int PEN_VALUE = 604;
	public static final int PHP_VALUE = 608;
	public static final int QAR_VALUE = 634;
	public static final int RUB_VALUE = 643;
	public static final int RWF_VALUE = 646;
	public static final int SHP_VALUE = 654;
	public static final int STD_VALUE = 678;
	public static final int SAR_VALUE = 682;
	public static final int SCR_VALUE = 690;
	public static final int SLL_VALUE = 694;
	public static final int SGD_VALUE = 702;
	public static final int VND_VALUE = 704;
	public static final int SOS_VALUE = 706;
	public static final int ZAR_VALUE = 710;
	public static final int SSP_VALUE = 728;
	public static final int SZL_VALUE = 748;
	public static final int SEK_VALUE = 752;
	public static final int CHF_VALUE = 756;
	public static final int SYP_VALUE = 760;
	public static final int THB_VALUE = 764;
	public static final int TOP_VALUE = 776;
	public static final int TTD_VALUE = 780;
	public static final int AED_VALUE = 784;
	public static final int TND_VALUE = 788;
	public static final int UGX_VALUE = 800;
	public static final int MKD_VALUE = 807;
	public static final int EGP_VALUE = 818;
	public static final int GBP_VALUE = 826;
	public static final int TZS_VALUE = 834;
	public static final int USD_VALUE = 840;
	public static final int UYU_VALUE = 858;
	public static final int UZS_VALUE = 860;
	public static final int WST_VALUE = 882;
	public static final int YER_VALUE = 886;
	public static final int TWD_VALUE = 901;
	public static final int CUC_VALUE = 931;
	public static final int ZWL_VALUE = 932;
	public static final int TMT_VALUE = 934;
	public static final int GHS_VALUE = 936;
	public static final int VEF_VALUE = 937;
	public static final int SDG_VALUE = 938;
	public static final int UYI_VALUE = 940;
	public static final int RSD_VALUE = 941;
	public static final int MZN_VALUE = 943;
	public static final int AZN_VALUE = 944;
	public static final int RON_VALUE = 946;
	public static final int CHE_VALUE = 947;
	public static final int CHW_VALUE = 948;
	public static final int TRY_VALUE = 949;
	public static final int XAF_VALUE = 950;
	public static final int XCD_VALUE = 951;
	public static final int XOF_VALUE = 952;
	public static final int XPF_VALUE = 953;
	public static final int XBA_VALUE = 955;
	public static final int XBB_VALUE = 956;
	public static final int XBC_VALUE = 957;
	public static final int XBD_VALUE = 958;
	public static final int XAU_VALUE = 959;
	public static final int XDR_VALUE = 960;
	public static final int XAG_VALUE = 961;
	public static final int XPT_VALUE = 962;
	public static final int XPD_VALUE = 964;
	public static final int XUA_VALUE = 965;
	public static final int ZMW_VALUE = 967;
	public static final int SRD_VALUE = 968;
	public static final int MGA_VALUE = 969;
	public static final int COU_VALUE = 970;
	public static final int AFN_VALUE = 971;
	public static final int TJS_VALUE = 972;
	public static final int AOA_VALUE = 973;
	public static final int BYR_VALUE = 974;
	public static final int BGN_VALUE = 975;
	public static final int CDF_VALUE = 976;
	public static final int BAM_VALUE = 977;
	public static final int EUR_VALUE = 978;
	public static final int MXV_VALUE = 979;
	public static final int UAH_VALUE = 980;
	public static final int GEL_VALUE = 981;
	public static final int BOV_VALUE = 984;
	public static final int PLN_VALUE = 985;
	public static final int BRL_VALUE = 986;
	public static final int CLF_VALUE = 990;
	public static final int XSU_VALUE = 994;
	/**
	 * Adding a currency takes three matching edits: a constant with its number, a _VALUE field
	 * with the same number, and a case in forNumber. Reusing a number already present would make
	 * the switch fail to compile with a duplicate label.
	 */
	public static final int USN_VALUE = 997;


	/**
	 * Returns the int stored by the constructor, for example 840 for USD and 0 for
	 * CURRENCY_CODE_UNSPECIFIED; UNRECOGNIZED is the only constant that cannot produce a number.
	 */
	@Override
	public final int getNumber() {
		// Throwing here keeps the -1 placeholder from being passed on as if it were a real number.
		if (this == UNRECOGNIZED) {
			throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
		}
		return value;
	}

	/**
	 * Maps a number back to its constant by exact match. The numbers are sparse (0, 8, 12, 32 and
	 * onward up to 997), so a switch is used instead of indexing values(). Callers must handle
	 * null, which comes back for every unmatched input, negatives and -1 included; this method
	 * never returns UNRECOGNIZED.
	 */
	public static CurrencyCode forNumber(int value) {
		switch (value) {
			// Zero maps to the unspecified constant, not to null, so a zero input is always
			// accepted.
			case CURRENCY_CODE_UNSPECIFIED_VALUE: return CURRENCY_CODE_UNSPECIFIED;
			case ALL_VALUE: return ALL;
			case DZD_VALUE: return DZD;
			case ARS_VALUE: return ARS;
			case AUD_VALUE: return AUD;
			case BSD_VALUE: return BSD;
			case BHD_VALUE: return BHD;
			case BDT_VALUE: return BDT;
			case AMD_VALUE: return AMD;
			case BBD_VALUE: return BBD;
			case BMD_VALUE: return BMD;
			case BTN_VALUE: return BTN;
			case BOB_VALUE: return BOB;
			case BWP_VALUE: return BWP;
			case BZD_VALUE: return BZD;
			case SBD_VALUE: return SBD;
			case BND_VALUE: return BND;
			case MMK_VALUE: return MMK;
			case BIF_VALUE: return BIF;
			case KHR_VALUE: return KHR;
			case CAD_VALUE: return CAD;
			case CVE_VALUE: return CVE;
			case KYD_VALUE: return KYD;
			case LKR_VALUE: return LKR;
			case CLP_VALUE: return CLP;
			case CNY_VALUE: return CNY;
			case COP_VALUE: return COP;
			case KMF_VALUE: return KMF;
			case CRC_VALUE: return CRC;
			case HRK_VALUE: return HRK;
			case CUP_VALUE: return CUP;
			case CZK_VALUE: return CZK;
			case DKK_VALUE: return DKK;
			case DOP_VALUE: return DOP;
			case SVC_VALUE: return SVC;
			case ETB_VALUE: return ETB;
			case ERN_VALUE: return ERN;
			case FKP_VALUE: return FKP;
			case FJD_VALUE: return FJD;
			case DJF_VALUE: return DJF;
			case GMD_VALUE: return GMD;
			case GIP_VALUE: return GIP;
			case GTQ_VALUE: return GTQ;
			case GNF_VALUE: return GNF;
			case GYD_VALUE: return GYD;
			case HTG_VALUE: return HTG;
			case HNL_VALUE: return HNL;
			case HKD_VALUE: return HKD;
			case HUF_VALUE: return HUF;
			case ISK_VALUE: return ISK;
			case INR_VALUE: return INR;
			case IDR_VALUE: return IDR;
			case IRR_VALUE: return IRR;
			case IQD_VALUE: return IQD;
			case ILS_VALUE: return ILS;
			case JMD_VALUE: return JMD;
			case JPY_VALUE: return JPY;
			case KZT_VALUE: return KZT;
			case JOD_VALUE: return JOD;
			case KES_VALUE: return KES;
			case KPW_VALUE: return KPW;
			case KRW_VALUE: return KRW;
			case KWD_VALUE: return KWD;
			case KGS_VALUE: return KGS;
			case LAK_VALUE: return LAK;
			case LBP_VALUE: return LBP;
			case LSL_VALUE: return LSL;
			case LRD_VALUE: return LRD;
			case LYD_VALUE: return LYD;
			case LTL_VALUE: return LTL;
			case MOP_VALUE: return MOP;
			case MWK_VALUE: return MWK;
			case MYR_VALUE: return MYR;
			case MVR_VALUE: return MVR;
			case MRO_VALUE: return MRO;
			case MUR_VALUE: return MUR;
			case MXN_VALUE: return MXN;
			case MNT_VALUE: return MNT;
			case MDL_VALUE: return MDL;
			case MAD_VALUE: return MAD;
			case OMR_VALUE: return OMR;
			case NAD_VALUE: return NAD;
			case NPR_VALUE: return NPR;
			case ANG_VALUE: return ANG;
			case AWG_VALUE: return AWG;
			case VUV_VALUE: return VUV;
			case NZD_VALUE: return NZD;
			case NIO_VALUE: return NIO;
			case NGN_VALUE: return NGN;
			case NOK_VALUE: return NOK;
			case PKR_VALUE: return PKR;
			case PAB_VALUE: return PAB;
			case PGK_VALUE: return PGK;
			case PYG_VALUE: return PYG;
			case PEN_VALUE: return PEN;
			case PHP_VALUE: return PHP;
			case QAR_VALUE: return QAR;
			case RUB_VALUE: return RUB;
			case RWF_VALUE: return RWF;
			case SHP_VALUE: return SHP;
			case STD_VALUE: return STD;
			case SAR_VALUE: return SAR;
			case SCR_VALUE: return SCR;
			case SLL_VALUE: return SLL;
			case SGD_VALUE: return SGD;
			case VND_VALUE: return VND;
			case SOS_VALUE: return SOS;
			case ZAR_VALUE: return ZAR;
			case SSP_VALUE: return SSP;
			case SZL_VALUE: return SZL;
			case SEK_VALUE: return SEK;
			case CHF_VALUE: return CHF;
			case SYP_VALUE: return SYP;
			case THB_VALUE: return THB;
			case TOP_VALUE: return TOP;
			case TTD_VALUE: return TTD;
			case AED_VALUE: return AED;
			case TND_VALUE: return TND;
			case UGX_VALUE: return UGX;
			case MKD_VALUE: return MKD;
			case EGP_VALUE: return EGP;
			case GBP_VALUE: return GBP;
			case TZS_VALUE: return TZS;
			// Worked case: forNumber(840) reaches this label and returns USD, whose getNumber then
			// returns 840 again. The round trip holds for any constant whose _VALUE field matches
			// its constructor argument.
			case USD_VALUE: return USD;
			case UYU_VALUE: return UYU;
			case UZS_VALUE: return UZS;
			case WST_VALUE: return WST;
			case YER_VALUE: return YER;
			case TWD_VALUE: return TWD;
			case CUC_VALUE: return CUC;
			case ZWL_VALUE: return ZWL;
			case TMT_VALUE: return TMT;
			case GHS_VALUE: return GHS;
			case VEF_VALUE: return VEF;
			case SDG_VALUE: return SDG;
			case UYI_VALUE: return UYI;
			case RSD_VALUE: return RSD;
			case MZN_VALUE: return MZN;
			case AZN_VALUE: return AZN;
			case RON_VALUE: return RON;
			case CHE_VALUE: return CHE;
			case CHW_VALUE: return CHW;
			case TRY_VALUE: return TRY;
			case XAF_VALUE: return XAF;
			case XCD_VALUE: return XCD;
			case XOF_VALUE: return XOF;
			case XPF_VALUE: return XPF;
			case XBA_VALUE: return XBA;
			case XBB_VALUE: return XBB;
			case XBC_VALUE: return XBC;
			case XBD_VALUE: return XBD;
			case XAU_VALUE: return XAU;
			case XDR_VALUE: return XDR;
			case XAG_VALUE: return XAG;
			case XPT_VALUE: return XPT;
			case XPD_VALUE: return XPD;
			case XUA_VALUE: return XUA;
			case ZMW_VALUE: return ZMW;
			case SRD_VALUE: return SRD;
			case MGA_VALUE: return MGA;
			case COU_VALUE: return COU;
			case AFN_VALUE: return AFN;
			case TJS_VALUE: return TJS;
			case AOA_VALUE: return AOA;
			case BYR_VALUE: return BYR;
			case BGN_VALUE: return BGN;
			case CDF_VALUE: return CDF;
			case BAM_VALUE: return BAM;
			case EUR_VALUE: return EUR;
			case MXV_VALUE: return MXV;
			case UAH_VALUE: return UAH;
			case GEL_VALUE: return GEL;
			case BOV_VALUE: return BOV;
			case PLN_VALUE: return PLN;
			case BRL_VALUE: return BRL;
			case CLF_VALUE: return CLF;
			case XSU_VALUE: return XSU;
			case USN_VALUE: return USN;
			// Any number without a label ends here, for example 1, 999 or -1, and the result is
			// null rather than an exception.
			default: return null;
		}
	}

	/**
	 * Adapts forNumber to protobuf's EnumLiteMap interface. It holds no state of its own, so a
	 * lookup through it gives exactly the constant or the null that forNumber gives.
	 */
	private static final Internal.EnumLiteMap<
			CurrencyCode> internalValueMap =
			new Internal.EnumLiteMap<CurrencyCode>() {
				@Override
				public final CurrencyCode findValueByNumber(int number) {
					return CurrencyCode.forNumber(number);
				}
			};

	/**
	 * Answers whether a number names a known constant by asking forNumber for it. For example,
	 * isInRange(978) is true because 978 maps to EUR, while isInRange(-1) is false because
	 * UNRECOGNIZED has no case.
	 */
	public static final class CurrencyCodeVerifier implements
			Internal.EnumVerifier {
		/**
		 * One shared instance is enough because the verifier has no fields; it is package-private,
		 * so only code in this package can reach it.
		 */
		static final Internal.EnumVerifier INSTANCE = new CurrencyCodeVerifier();
		@Override
        public final boolean isInRange(int number) {
			// Returns true for 0 as well, since the unspecified constant has a case in the switch.
			return CurrencyCode.forNumber(number) != null;
		}
	}


	/**
	 * Enum constructors are implicitly private and run once per constant while the class
	 * initialises, so each constant's number is fixed before any static lookup on the enum can
	 * run.
	 */
	private CurrencyCode(int value) {
		this.value = value;
	}

	/**
	 * Read by getNumber; it is final and set only in the constructor, so a constant's number
	 * cannot change after initialisation.
	 */
	private final int value;
}
