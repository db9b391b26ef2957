package rentavo.event_processing.api.protobuf.requests;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import rentavo.event_processing.api.protobuf.requests.payloads.BusinessActivityEventPayload;
import rentavo.event_processing.api.protobuf.requests.payloads.UserContentInteractionPayload;
import rentavo.event_processing.api.protobuf.requests.payloads.UserDeviceEventPayload;
import rentavo.event_processing.api.protobuf.requests.payloads.UserLessonEventPayload;
import rentavo.event_processing.api.protobuf.requests.payloads.UserLifetimeEventPayload;
import rentavo.event_processing.api.protobuf.requests.payloads.UserPropertiesPayload;
import rentavo.event_processing.api.protobuf.requests.payloads.UserPurchasesPayload;
import rentavo.event_processing.api.protobuf.requests.payloads.WebFunnelTrackingPayload;


public final class Event extends GeneratedMessageLite<Event, Event.Builder>
    implements EventOrBuilder {
  private int payloadCase_ = 0;
  private Object payload_;
  public enum PayloadCase {
    USER_CONTENT_INTERACTION_PAYLOAD(1),
    USER_LIFETIME_EVENT_PAYLOAD(3),
    USER_LESSON_EVENT_PAYLOAD(4),
    USER_PROPERTIES_PAYLOAD(5),
    USER_PURCHASES_PAYLOAD(11),
    USER_DEVICE_EVENT_PAYLOAD(12),
    BUSINESS_ACTIVITY_EVENT_PAYLOAD(13),
    WEB_FUNNEL_TRACKING_PAYLOAD(14),
    PAYLOAD_NOT_SET(0);
    private final int value;
    private PayloadCase(int value) {
      this.value = value;
    }
  };

  public enum Targets
      implements Internal.EnumLite {
    TARGET_UNSPECIFIED(0),
    CONTENT_INTERACTION_INGESTION(2),
    B2B_STATISTICS_INGESTION(3),
    MIXPANEL_API_DISPATCHER(4),
    BRAZE_API_DISPATCHER(5),
    META_CAPI_DISPATCHER(9),
    EVENT_STORAGE(7),
    WEBHOOK_STORAGE(8),
    UNRECOGNIZED(-1),
    ;

    public static final int TARGET_UNSPECIFIED_VALUE = 0;
    public static final int CONTENT_INTERACTION_INGESTION_VALUE = 2;
    public static final int B2B_STATISTICS_INGESTION_VALUE = 3;
    public static final int MIXPANEL_API_DISPATCHER_VALUE = 4;
    public static final int BRAZE_API_DISPATCHER_VALUE = 5;
    public static final int META_CAPI_DISPATCHER_VALUE = 9;
    public static final int EVENT_STORAGE_VALUE = 7;
    public static final int WEBHOOK_STORAGE_VALUE = 8;


    /** Returns the target with the given number, or null if there is none. */
    public static Targets forNumber(int value) {
      switch (value) {
        case 0: return TARGET_UNSPECIFIED;
        case 2: return CONTENT_INTERACTION_INGESTION;
        case 3: return B2B_STATISTICS_INGESTION;
        case 4: return MIXPANEL_API_DISPATCHER;
        case 5: return BRAZE_API_DISPATCHER;
        case 9: return META_CAPI_DISPATCHER;
        case 7: return EVENT_STORAGE;
        case 8: return WEBHOOK_STORAGE;
        default: return null;
      }
    }

    private static final Internal.EnumLiteMap<
        Targets> internalValueMap =
          new Internal.EnumLiteMap<Targets>() {
            @Override
            public Targets findValueByNumber(int number) {
              return Targets.forNumber(number);
            }
          };

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static final class TargetsVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE =
          new TargetsVerifier();
      @Override
      public boolean isInRange(int number) {
        return Targets.forNumber(number) != null;
      }
    };

    private final int value;

    private Targets(int value) {
      this.value = value;
    }
  }

  public static final int USER_CONTENT_INTERACTION_PAYLOAD_FIELD_NUMBER = 1;

  public static final int USER_LIFETIME_EVENT_PAYLOAD_FIELD_NUMBER = 3;

  public static final int USER_LESSON_EVENT_PAYLOAD_FIELD_NUMBER = 4;

  public static final int USER_PROPERTIES_PAYLOAD_FIELD_NUMBER = 5;
  public final void setUserPropertiesPayload(UserPropertiesPayload value) {
    payload_ = value;
    payloadCase_ = 5;
  }

  public static final int BACKFILL_TARGETS_FIELD_NUMBER = 10;
  private int backfillTargetsMemoizedSerializedSize;
  private Internal.IntList backfillTargets_ = GeneratedMessageLite.emptyIntList();
  /** Maps stored numbers to targets, unknown numbers becoming {@link Targets#UNRECOGNIZED}. */
  private static final Internal.ListAdapter.Converter<
      Integer, Targets> backfillTargets_converter_ =
          new Internal.ListAdapter.Converter<Integer, Targets>() {
            @Override
            public Targets convert(Integer from) {
              Targets result = Targets.forNumber(from);
              return result == null ? Targets.UNRECOGNIZED : result;
            }
          };

  public static final int USER_PURCHASES_PAYLOAD_FIELD_NUMBER = 11;

  public static final int USER_DEVICE_EVENT_PAYLOAD_FIELD_NUMBER = 12;
  public final void setUserDeviceEventPayload(UserDeviceEventPayload value) {
    payload_ = value;
    payloadCase_ = 12;
  }

  public static final int BUSINESS_ACTIVITY_EVENT_PAYLOAD_FIELD_NUMBER = 13;

  public static final int WEB_FUNNEL_TRACKING_PAYLOAD_FIELD_NUMBER = 14;

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {

      switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Event();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "payload_",
            "payloadCase_",
            UserContentInteractionPayload.class,
            UserLifetimeEventPayload.class,
            UserLessonEventPayload.class,
            UserPropertiesPayload.class,
            "backfillTargets_",
            UserPurchasesPayload.class,
            UserDeviceEventPayload.class,
            BusinessActivityEventPayload.class,
            WebFunnelTrackingPayload.class,
          };
          String info =
              "\u0000\t\u0001\u0000\u0001\u000e\t\u0000\u0001\u0000\u0001<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\n,\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Event> parser = PARSER;
        if (parser == null) {
          synchronized (Event.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Event>(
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
    default: {
      throw new UnsupportedOperationException();
    }
    }
  }


  private static final Event DEFAULT_INSTANCE;
  static {
    Event defaultInstance = new Event();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        Event.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<Event> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Event, Builder> implements
      EventOrBuilder {
    public Builder(Event lite) {
      super(lite);
    }


    public final
    Builder setUserPropertiesPayload(UserPropertiesPayload value) {
      copyOnWrite();
      this.instance.setUserPropertiesPayload(value);
      return this;
    }
    public final
    Builder setUserDeviceEventPayload(UserDeviceEventPayload value) {
      copyOnWrite();
      this.instance.setUserDeviceEventPayload(value);
      return this;
    }
  }

}
