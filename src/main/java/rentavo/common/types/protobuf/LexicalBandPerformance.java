package rentavo.common.types.protobuf;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;


public final class LexicalBandPerformance extends
		GeneratedMessageLite<
				LexicalBandPerformance, LexicalBandPerformance.Builder> implements
		LexicalBandPerformanceOrBuilder {

	public static LexicalBandPerformance getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new LexicalBandPerformance();
			}
			case NEW_BUILDER: {
				return new Builder(DEFAULT_INSTANCE);
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = {
						"bandId_",
						"totalWords_",
						"wordsHeard_",
						"wordsUsed_",
				};
				String info =
						"\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0004";
				return newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<LexicalBandPerformance> parser = PARSER;
				if (parser == null) {
					synchronized (LexicalBandPerformance.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser<LexicalBandPerformance>(
											DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}

	public static final class Builder extends
			GeneratedMessageLite.Builder<
					LexicalBandPerformance,
					Builder> implements
			LexicalBandPerformanceOrBuilder {
		public Builder(LexicalBandPerformance lite) {
			super(lite);
		}
	}
	public static final int BAND_ID_FIELD_NUMBER = 1;
	public static final int TOTAL_WORDS_FIELD_NUMBER = 2;
	public static final int WORDS_HEARD_FIELD_NUMBER = 3;
	public static final int WORDS_USED_FIELD_NUMBER = 4;
	private String bandId_ = "";
	private int totalWords_;
	private int wordsHeard_;
	private int wordsUsed_;

	private static final LexicalBandPerformance DEFAULT_INSTANCE;
	static {
		LexicalBandPerformance defaultInstance = new LexicalBandPerformance();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				LexicalBandPerformance.class, defaultInstance);
	}

	private static volatile Parser<LexicalBandPerformance> PARSER;
}
