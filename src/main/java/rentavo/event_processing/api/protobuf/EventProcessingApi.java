package rentavo.event_processing.api.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import rentavo.event_processing.api.protobuf.requests.Event;


public  final class EventProcessingApi extends
    com.google.protobuf.GeneratedMessageLite<
        EventProcessingApi, EventProcessingApi.Builder> implements
    EventProcessingApiOrBuilder {
  private static final EventProcessingApi DEFAULT_INSTANCE;
  static {
    EventProcessingApi defaultInstance = new EventProcessingApi();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.
        registerDefaultInstance(EventProcessingApi.class, defaultInstance);
  }

  @Override
protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EventProcessingApi();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info = "\u0000\u0000";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EventProcessingApi> parser = PARSER;
        if (parser == null) {
          synchronized (EventProcessingApi.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EventProcessingApi>(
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

  /**
   * Protobuf type {@code rentavo.event_processing.api.protobuf.EventProcessingApi}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        EventProcessingApi, Builder> implements
	EventProcessingApiOrBuilder {
    public Builder(EventProcessingApi lite) {
    	super(lite);
	}
  }
  public interface IngestionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {}
  /**
   * Protobuf type {@code rentavo.event_processing.api.protobuf.EventProcessingApi.Ingestion}
   */
  public static final class Ingestion extends
      com.google.protobuf.GeneratedMessageLite<
          Ingestion, Ingestion.Builder> implements
      IngestionOrBuilder {

    public interface ResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {}
    /**
     * Protobuf type {@code rentavo.event_processing.api.protobuf.EventProcessingApi.Ingestion.Response}
     */
    public static final class Response extends
        com.google.protobuf.GeneratedMessageLite<
            Response, Response.Builder> implements
        ResponseOrBuilder {
      private static final Response DEFAULT_INSTANCE;
      static {
    	Response defaultInstance = new Response();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.
            registerDefaultInstance(Response.class, defaultInstance);
      }

      public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
	protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Response();
          }
          case NEW_BUILDER: {
            return new Builder(DEFAULT_INSTANCE);
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = null;
              String info = "\u0000\u0000";
              return newMessageInfo(
                  DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<Response> parser = PARSER;
            if (parser == null) {
              synchronized (Response.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Response>(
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

      /**
       * Protobuf type {@code rentavo.event_processing.api.protobuf.EventProcessingApi.Ingestion.Response}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Response, Builder> implements
          ResponseOrBuilder {
		public Builder(Response lite) {
			super(lite);
		}
      }

      private static volatile com.google.protobuf.Parser<Response> PARSER;
    }

    public interface RequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code rentavo.event_processing.api.protobuf.EventProcessingApi.Ingestion.Request}
     */
    public static final class Request extends
        com.google.protobuf.GeneratedMessageLite<
            Request, Request.Builder> implements
        RequestOrBuilder {
      public static final int EVENTS_FIELD_NUMBER = 1;
      /**
       * <code>repeated .rentavo.event_processing.api.protobuf.requests.Event events = 1;</code>
       */
      private com.google.protobuf.Internal
              .ProtobufList<Event> events_ = emptyProtobufList();

      public static Request.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      /**
       * <code>repeated .rentavo.event_processing.api.protobuf.requests.Event events = 1;</code>
       */
      public final void addAllEvents(
          Iterable<? extends Event> values) {
        com.google.protobuf.Internal.ProtobufList<Event> tmp = events_;
        if (!tmp.isModifiable()) {
          events_ =
              mutableCopy(tmp);
         }
        AbstractMessageLite.addAll(
                values, events_);
      }
      /**
       * <code>repeated .rentavo.event_processing.api.protobuf.requests.Event events = 1;</code>
       */
      public final void addEvents(Event value) {
        com.google.protobuf.Internal.ProtobufList<Event> tmp = events_;
        if (!tmp.isModifiable()) {
          events_ =
              mutableCopy(tmp);
         }
        events_.add(value);
      }

      @Override
	protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Request();
          }
          case NEW_BUILDER: {
            return new Builder(DEFAULT_INSTANCE);
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] { 
                "events_",
                Event.class,
              };
              String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
              return newMessageInfo(
                  DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<Request> parser = PARSER;
            if (parser == null) {
              synchronized (Request.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Request>(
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

      public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Protobuf type {@code rentavo.event_processing.api.protobuf.EventProcessingApi.Ingestion.Request}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Request, Builder> implements
          RequestOrBuilder {
		public Builder(Request lite) {
			super(lite);
		}


        /**
         * <code>repeated .rentavo.event_processing.api.protobuf.requests.Event events = 1;</code>
         */
        public final Builder addEvents(Event value) {
          copyOnWrite();
          instance.addEvents(value);
          return this;
        }
        /**
         * <code>repeated .rentavo.event_processing.api.protobuf.requests.Event events = 1;</code>
         */
        public final Builder addAllEvents(
            Iterable<? extends Event> values) {
          copyOnWrite();
          instance.addAllEvents(values);
          return this;
        }
      }

      private static final Request DEFAULT_INSTANCE;
      static {
        Request defaultInstance = new Request();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.
            registerDefaultInstance(Request.class, defaultInstance);
      }

      private static volatile com.google.protobuf.Parser<Request> PARSER;
    }

    @Override
	protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Ingestion();
        }
        case NEW_BUILDER: {
          return new Builder(DEFAULT_INSTANCE);
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = null;
            String info = "\u0000\u0000";
            return newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Ingestion> parser = PARSER;
          if (parser == null) {
            synchronized (Ingestion.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Ingestion>(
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

    /**
     * Protobuf type {@code rentavo.event_processing.api.protobuf.EventProcessingApi.Ingestion}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Ingestion, Builder> implements
    	IngestionOrBuilder {
	public Builder(Ingestion lite) {
		super(lite);
	}
    }
    private static final Ingestion DEFAULT_INSTANCE;
    static {
    	Ingestion defaultInstance = new Ingestion();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.
          registerDefaultInstance(Ingestion.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<Ingestion> PARSER;
  }

  private static volatile com.google.protobuf.Parser<EventProcessingApi> PARSER;
}
