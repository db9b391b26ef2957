/*
 * Two untyped slots, primary and secondary, plus a byte tag let one class play many unrelated
 * roles: quoted option strings, session log stores, fragment lifecycle forwarding, emoji text
 * editing, video encoder composition, stack-trace trimming, OkHttp callbacks, serializer lookup,
 * preference storage and native library loading. Each constructor fixes the tag and what the two
 * slots hold. Each method casts the slots back to the types its matching constructor stored, so a
 * method works only on a holder built for it. Some methods keep state in the slots between calls:
 * applySpan creates its span buffer on first use, getSerializer fills a concurrent cache, and
 * loadLibraries records loaded names in a set. The OkHttp callbacks parse a response before
 * handing it on, and report parse failures through onFailure instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.media3.container.ObuParser;
import androidx.work.impl.WorkDatabase;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.SmoothTransitionUseCase;
import com.rentavo.presentation.features.chat.ChatData;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

import livekit.org.webrtc.SoftwareVideoEncoderFactory;
import livekit.org.webrtc.VideoCodecInfo;
import livekit.org.webrtc.VideoEncoder;
import livekit.org.webrtc.VideoEncoderFactory;
import livekit.org.webrtc.VideoEncoderFallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.ByteString;

/**
 * The interfaces are satisfied only by holders whose slots hold the types each method casts to; on
 * any other holder the cast can fail with ClassCastException.
 */
public final class TaggedHolder2 implements
    BodyConverter, DataProviderFactory, SerializerLookup, EmojiEditTextDelegate, StackTraceTrimmer, Callback,
    ListDataSource, SpanCallback, VideoEncoderFactory {
  /**
   * A static instance shared by every holder built from a SessionFileStore, so clearing it in one
   * constructor clears it for all of them.
   */
  public static final TaggedHolder4 DEFAULT_HOLDER = new TaggedHolder4((byte) 20);

  /**
   * Records which constructor layout the slots follow; in this class only toString reads it.
   */
  public byte tag;

  /**
   * The slot types depend on the constructor, and each method casts them to the types that
   * constructor stored.
   */
  public Object primary;
  public Object secondary;

  /**
   * Tag 29: secondary keeps the given uri and primary the shared StorageConstants.baseUri.
   */
  public TaggedHolder2(Uri uri) {
    this.tag = 29;
    this.secondary = uri;
    Uri baseUri = StorageConstants.baseUri;
    this.primary = baseUri;
    String authority = uri.getAuthority();
    Uri.Builder builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority);
    String path = ViewUtils2.normalizePath(uri.getPath());
    (path.length() > 0 && !"/".equals(path) ? builder.appendPath("o").appendPath(path) : builder).build();
  }
  /**
   * General form in which the caller picks the tag and the slot contents; toString expects a
   * String in primary when the tag is 17.
   */
  public TaggedHolder2(Object primary, Object secondary, byte tag) {
    this.tag = tag;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Same as the three-argument form, except that the slots are passed in the order secondary, then
   * primary.
   */
  public TaggedHolder2(byte tag, Object secondary, Object primary, boolean swapped) {
    this.tag = tag;
    this.secondary = secondary;
    this.primary = primary;
  }

  /**
   * Turns each option into a double-quoted string with escapes and returns a tag-15 holder that
   * keeps both the plain strings and their quoted byte forms.
   */
  public static TaggedHolder2 createJsonStrings(String... options) {
    try {
      if (false) {
        throw (IOException) null;
      }
      // Holds one entry per option, at the same index as the option.
      ByteString[] children = new ByteString[options.length];
      // One buffer is reused for every option; reading it empty at the end of each pass keeps one
      // option's bytes out of the next.
      WriteBuffer buffer = new WriteBuffer();

      for (int i = 0; i < options.length; i++) {
        String str = options[i];
        // Characters below 128 are looked up in this table, and a null entry means the character
        // is written unchanged.
        String[] replacements = com.airbnb.lottie.parser.moshi.a.e;
        buffer.writeByte(34);
        int last = 0;
        int length = str.length();

        String escapedStr;
        char c;
        for (int i1 = 0; i1 < length; ++i1) {
          c = str.charAt(i1);
          // Only characters below 128 with a table entry and the two separators U+2028 and U+2029
          // are escaped; every other character just extends the current unescaped run.
          if (c < 128) {
            escapedStr = replacements[c];
            if (escapedStr == null) {
              continue;
            }
          } else if (c == 8232) {
            escapedStr = "\\u2028";
          } else {
            if (c != 8233) {
              continue;
            }

            escapedStr = "\\u2029";
          }

          if (last < i1) {
            buffer.writeUtf8Range(last, i1, str);
          }

          buffer.writeUtf8(escapedStr);
          last = i1 + 1;
        }

        if (last < length) {
          buffer.writeUtf8Range(last, length, str);
        }

        buffer.writeByte(34);
        // drop the leading quote, keep the trailing one
        buffer.readByte();
        // Reads everything that is left, which is the content plus the closing quote, and so
        // leaves the buffer empty for the next option.
        children[i] = buffer.readByteString(buffer.size);
      }

      // A clone, so later changes to the caller's array do not reach the holder.
      String[] data = (String[]) options.clone();
      int mode = OptionsConfig.mode;

      // Primary holds the plain strings and secondary the quoted byte forms, matched by index.
      return new TaggedHolder2(data, ChatUiHelpers.optionsOf(children), (byte) 15);
    } catch (IOException e) {
      ErrorUtils.rethrowAsAssertion(e);
      return null;
    }
  }
  /**
   * Tag 4: primary is a 500-byte direct buffer and secondary stays null.
   */
  public TaggedHolder2() {
    this.tag = 4;
    this.primary = ByteBuffer.allocateDirect(500);
  }

  /**
   * Tag 3: wrapInputConnection, readAttributes and applyEnabled read primary as this EditText and
   * secondary as the SplineTable built from it.
   */
  public TaggedHolder2(EditText view) {
    this.tag = 3;
    this.primary = view;
    this.secondary = new SplineTable(view);
  }
  /**
   * Tag 1: starts with the shared DEFAULT_HOLDER as its log store.
   */
  public TaggedHolder2(SessionFileStore request) {
    this.tag = 1;
    this.primary = request;
    this.secondary = DEFAULT_HOLDER;
  }

  /**
   * Clears the shared DEFAULT_HOLDER, which affects every holder still pointing at it, then swaps
   * in a file-backed store for the uid's "userlog" session file. A null uid keeps the cleared
   * shared holder.
   */
  public TaggedHolder2(SessionFileStore request, String uid) {
    this(request);
    LogStore holder = DEFAULT_HOLDER;
    holder.clear();
    this.secondary = holder;
    if (uid != null) {
      File userConfig = request.sessionFile(uid, "userlog");
      this.secondary = new FileLogStore(userConfig);
    }

  }

  /**
   * Both slots stay null; applySpan fills primary lazily, and until then getSpannable returns
   * null.
   */
  public TaggedHolder2(byte tag) {
    this.tag = tag;
  }

  /**
   * Tag 28: getSupportedCodecs and createEncoder combine the given factory in primary with a
   * software factory in secondary.
   */
  public TaggedHolder2(FramesProvider encoderFactory) {
    this.tag = 28;
    this.primary = encoderFactory;
    this.secondary = new SoftwareVideoEncoderFactory();
  }

  /**
   * Tag 13: primary is an empty copy-on-write list, and secondary is the host whose fields the
   * dispatch methods read.
   */
  public TaggedHolder2(androidx.fragment.app.w host) {
    this.tag = 13;
    this.primary = new CopyOnWriteArrayList<>();
    this.secondary = host;
  }

  public TaggedHolder2(SmoothTransitionUseCase be, AppDataStore context) {
    this.tag = 23;
    this.primary = be;
    this.secondary = context;
  }

  /**
   * Tag 0: getLongPreference and insertEntity use primary as the database and secondary as the
   * insertion adapter built over it.
   */
  public TaggedHolder2(WorkDatabase database) {
    this.tag = 0;
    this.primary = database;
    this.secondary = new PreferenceInsertionAdapter(database);
  }
  /**
   * Tag 9: stores the application context rather than the passed-in one; createProvider later
   * pairs it with the provider of the SplineTable in secondary.
   */
  public TaggedHolder2(Context context) {
    this.tag = 9;
    SplineTable firebaseInMemoryPersistence = new SplineTable((byte) 15);
    this.primary = context.getApplicationContext();
    this.secondary = firebaseInMemoryPersistence;
  }

  /**
   * Tag 11: a null message list from toModel(null) becomes the empty list, so the state flow
   * always starts with a list. Secondary keeps the result of passing that same flow to d.a.
   */
  public TaggedHolder2(ChatData data) {
    this.tag = 11;
    List messages = data.toModel(null).messages;

    kotlinx.coroutines.flow.t stateFlow = ChatUiHelpers.toStateFlow(
        messages == null ? EmptyList.INSTANCE : messages);

    this.primary = stateFlow;
    this.secondary = kotlinx.coroutines.flow.d.a(stateFlow);
  }
  /**
   * Tag 19: getTrimmedStackTrace uses the trimmers in primary, then falls back to the
   * ConfigProvider3 in secondary.
   */
  public TaggedHolder2(StackTraceTrimmer[] subMasks) {
    this.tag = 19;
    this.primary = subMasks;
    this.secondary = new ConfigProvider3((byte) 20);
  }

  /**
   * Tag 20 gives loadLibraries its LinkedHashSet of loaded names, and any other tag gives
   * getSerializer a ConcurrentHashMap cache. In both cases primary is the function the method
   * calls for each item.
   */
  public TaggedHolder2(Function1 compute, byte tag) {
    this.tag = tag;
    switch (tag) {
      case 20: {
        this.primary = compute;
        this.secondary = new LinkedHashSet();
        break;
      }
      default: {
        this.primary = compute;
        this.secondary = new ConcurrentHashMap();
      }
    }
  }

  /**
   * Tag 25: secondary starts as a list holding one IndexedSelector over the same values, with the
   * index array {1}.
   */
  public TaggedHolder2(ValueSource weightedValues) {
    this.tag = 25;
    this.primary = weightedValues;
    ArrayList<IndexedSelector> functions = new ArrayList<IndexedSelector>();
    this.secondary = functions;
    functions.add(new IndexedSelector(weightedValues, new int[]{1}));
  }

  /**
   * Tag 24: secondary collects the (type, serializer) pairs added by registerSerializer.
   */
  public TaggedHolder2(ClassRef type) {
    this.tag = 24;
    this.primary = type;
    this.secondary = new ArrayList();
  }

  /**
   * Only a holder tagged 17 prints its primary, which must then be a String; every other tag falls
   * back to Object's identity form.
   */
  @Override
  public final String toString() {
    String result;
    switch (this.tag) {
      case 17:
        result = (String) this.primary;
        break;
      default:
        result = super.toString();
    }

    return result;
  }

  /**
   * Scans all entries and builds a SequenceHeaderInfo for each entry of type 1; a list with no
   * type-1 entry leaves secondary untouched.
   */
  public void parseSequenceHeader(ArrayList list) {
    for (int i = 0; i < list.size(); i++) {
      if (((ObuEntry) list.get(i)).type == 1) {
        ObuEntry mediaConfig = (ObuEntry) list.get(i);
        SequenceHeaderInfo encoderFactory = null;
        try {
          if (false) {
            throw (ObuParser.NotYetImplementedException) null;
          }
          encoderFactory = new SequenceHeaderInfo(mediaConfig);
        } catch (ObuParser.NotYetImplementedException e) {
          // an unsupported header leaves no config
        }
        // Assigned once per type-1 entry, so the last one wins. For types [0, 1, 2, 1], the result
        // comes from index 3, and a throwing header there sets null even if index 1 succeeded.
        this.secondary = encoderFactory;
      }
    }
  }

  /**
   * Passes the failure to the callback in primary along with the request in secondary. Anything
   * the callback throws goes to rethrowFatal and, if that returns, is printed rather than passed
   * back to OkHttp.
   */
  @Override
  public void onFailure(Call call, IOException e) {
    try {
      ((ResultCallback) this.primary).onFailure((RequestBuilder2) this.secondary, e);
    } catch (Throwable e1) {
      AppUtils5.rethrowFatal(e1);
      e1.printStackTrace();
    }
  }

  /**
   * Parses the response before the callback sees it, so the callback always gets a
   * DownloadResponse, never the raw Response.
   */
  @Override
  public void onResponse(Call call, Response response) {
    ResultCallback callback = (ResultCallback) this.primary;
    RequestBuilder2 request = (RequestBuilder2) this.secondary;
    DownloadResponse parsed;
    try {
      parsed = request.parseResponse(response);
    } catch (Throwable e) {
      AppUtils5.rethrowFatal(e);
      try {
        callback.onFailure(request, e);
      } catch (Throwable e1) {
        AppUtils5.rethrowFatal(e1);
        e1.printStackTrace();
      }
      // Returning here means a parse failure reaches the callback as onFailure, and onResponse is
      // never called for that response.
      return;
    }
    // An exception thrown by onResponse itself is not turned into onFailure; it goes to
    // rethrowFatal and is then printed.
    try {
      callback.onResponse(request, parsed);
    } catch (Throwable e) {
      AppUtils5.rethrowFatal(e);
      e.printStackTrace();
    }
  }

  /**
   * Lists the software factory's codecs first, followed by those of the factory in primary.
   */
  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    ArrayList list = new ArrayList<>();
    VideoCodecInfo[] supportedCodecs = ((SoftwareVideoEncoderFactory) this.secondary).getSupportedCodecs();
    CollectionOps.addAll(list, supportedCodecs);
    CollectionOps.addAll(list, ((FramesProvider) this.primary).getSupportedCodecs());
    return (VideoCodecInfo[]) list.toArray(new VideoCodecInfo[0]);
  }

  /**
   * Traces of at most 1024 elements come back unchanged. Otherwise the loop runs only for index 0,
   * giving strategies[0] the original elements. If that result still has more than 1024 entries,
   * the ConfigProvider3 in secondary trims it, so primary must hold at least one trimmer.
   */
  @Override
  public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
    if (elements.length <= 1024) {
      return elements;
    }
    StackTraceTrimmer[] strategies = (StackTraceTrimmer[]) this.primary;
    StackTraceElement[] trimmed = elements;
    for (int i = 0; i < 1; i++) {
      StackTraceTrimmer strategy = strategies[i];
      if (trimmed.length <= 1024) {
        break;
      }
      // every strategy trims the original trace
      trimmed = strategy.getTrimmedStackTrace(elements);
    }
    if (trimmed.length > 1024) {
      return ((ConfigProvider3) this.secondary).getTrimmedStackTrace(trimmed);
    }
    return trimmed;
  }

  /**
   * Decodes the body's m() value with the format in the ConverterConfig in secondary, using the
   * deserializer in primary.
   */
  @Override
  public Object convert(Object o) {
    ResponseBody value = (ResponseBody) o;
    return ((ConverterConfig) secondary).format.decode((ResponseDeserializer) primary, value.m());
  }

  /**
   * Always asks the inner source for items with null, whatever num is. When the writer's parent is
   * negative, that list is returned as is; otherwise a group entry built from num, the parent and
   * its slot index is combined with it through CollectionsKt.W.
   */
  @Override
  public List itemsFor(Integer num) {
    ListDataSource listStateHolder = (ListDataSource) primary;
    List items = listStateHolder.itemsFor(null);
    GroupWriter who = (GroupWriter) secondary;
    int i = who.parent;
    if (i < 0) {
      return items;
    }
    Object step = GroupInfoFactory.create(who, num, i, who.slotIndex(i, who.groups));
    return CollectionsKt.W(step, items);
  }

  /**
   * Null until applySpan has stored its first span.
   */
  @Override
  public Object getSpannable() {
    return (SpanBuffer) primary;
  }

  /**
   * Readiness comes entirely from the source in primary.
   */
  @Override
  public boolean isReady() {
    return ((ListDataSource) primary).isReady();
  }

  /**
   * Appends without checking, so registering the same type twice keeps both pairs.
   */
  public void registerSerializer(ClassRef type, KSerializer serializer) {
    ((ArrayList) secondary).add(new Pair(type, serializer));
  }

  /**
   * Caches by Java class, so ClassRefs for the same class share one entry. The compute function in
   * primary runs only on a miss, and concurrent misses may each run it.
   */
  @Override
  public KSerializer getSerializer(ClassRef type) {
    ConcurrentHashMap<Object, Object> cache = (ConcurrentHashMap<Object, Object>) secondary;
    Class<?> javaType = ModifierHelpers.javaClassOf(type);
    Object next = cache.get(javaType);
    if (next == null) {
      // Wrapping the result in a SerializerEntry lets a null serializer be cached, since
      // ConcurrentHashMap rejects null values.
      next = new SerializerEntry((KSerializer) ((Function1) primary).invoke(type));
      // putIfAbsent makes every racing caller return the first stored entry rather than its own.
      Object prev = cache.putIfAbsent(javaType, next);
      if (prev != null) {
        next = prev;
      }
    }
    return (KSerializer) ((SerializerEntry) next).serializer;
  }

  /**
   * A null connection stays null. One that is already an EmojiInputConnection is returned as is,
   * so it is never wrapped twice; otherwise it is wrapped around the EditText that the
   * SplineTable's delegate holds.
   */
  public EmojiInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
    SplineTable splineTable = (SplineTable) secondary;
    InputConnection wrapped;
    if (inputConnection == null) {
      wrapped = null;
    } else {
      TaggedHolder3 holder = (TaggedHolder3) splineTable.delegate;
      wrapped = !(inputConnection instanceof EmojiInputConnection)
          ? new EmojiInputConnection(outAttrs, inputConnection, (EditText) holder.primary) : inputConnection;
    }
    return (EmojiInputConnection) wrapped;
  }

  /**
   * Logs each event, then forwards it only if the bundle has a "name".
   */
  public void onAnalyticsEvent(int i, Bundle bundle) {
    Locale locale = Locale.US;
    StringBuilder sb = new StringBuilder("Analytics listener received message. ID: ");
    sb.append(i);
    sb.append(", Extras: ");
    sb.append(bundle);
    String msg = sb.toString();
    // Level 2 is Log.VERBOSE, so the message is always built but written only when verbose logging
    // is on for this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", msg, null);
    }
    String string = bundle.getString("name");
    if (string != null) {
      // A missing params bundle becomes an empty one, which sends the event down the non-"clx"
      // path.
      Bundle bundle2 = bundle.getBundle("params");
      if (bundle2 == null) {
        bundle2 = new Bundle();
      }
      // Params whose "_o" origin is "clx" go to primary, and all others to secondary; whichever
      // one is picked, a null receiver drops the event.
      AnalyticsEventReceiver eventAccessor = "clx".equals(bundle2.getString("_o")) ? (VariantHolder) primary : (SplineTable) secondary;
      if (eventAccessor != null) {
        eventAccessor.onEvent(bundle2, string);
      }
    }
  }

  /**
   * A result code of 0 posts the typeface to the callback in primary; any other code posts the
   * code itself. Both go through the executor in secondary.
   */
  public void handleLoadResult(TypefaceResult typefaceResult) {
    MainThreadExecutor mainThreadExecutor = (MainThreadExecutor) secondary;
    FramesProvider framesProvider = (FramesProvider) primary;
    int i = typefaceResult.result;
    if (i == 0) {
      Typeface typeface = typefaceResult.typeface;
      mainThreadExecutor.execute(new CallbackTask((byte) 3, framesProvider, typeface, false));
    } else {
      mainThreadExecutor.execute(new StatusTask(framesProvider, i, (byte) 0));
    }
  }

  /**
   * Creates a new provider on each call, pairing the stored application context with a fresh
   * provider from the SplineTable.
   */
  @Override
  public DataProvider createProvider() {
    return new ContextDataProvider((Context) primary, ((SplineTable) secondary).createProvider());
  }

  /**
   * Returns true in every case, including matches with flag bit 4 set, which are skipped without
   * adding a span.
   */
  @Override
  public boolean applySpan(CharSequence charSequence, int i, int i2, EmojiMatch span) {
    if ((span.flags & 4) > 0) {
      return true;
    }
    if (((SpanBuffer) primary) == null) {
      // Created on the first span only: a Spannable input is used directly and any other text is
      // copied. Later calls ignore their charSequence, so one holder serves one text.
      primary = new SpanBuffer(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
    }
    EmojiSpanImpl device = new EmojiSpanImpl(span);
    SpanBuffer spanBuffer = (SpanBuffer) primary;
    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not extend the
    // span.
    spanBuffer.setSpan(device, i, i2, 33);
    return true;
  }

  /**
   * Reads the boolean at index 14 of editTextAttrs, defaulting to true when the attribute is
   * absent, and applies it through applyEnabled.
   */
  public void readAttributes(AttributeSet attributeSet, int i) {
    EditText editText = (EditText) primary;
    int[] styledAttributes = AttrResourceIds.editTextAttrs;
    Context context = editText.getContext();
    boolean z = true;
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styledAttributes, i, 0);
    try {
      if (obtainStyledAttributes.hasValue(14)) {
        z = obtainStyledAttributes.getBoolean(14, true);
      }
    } finally {
      // Recycled in finally, so the TypedArray is released even if reading throws.
      obtainStyledAttributes.recycle();
    }
    applyEnabled(z);
  }

  /**
   * Does nothing when the watcher already has the requested state, which avoids needless
   * reprocessing.
   */
  public void applyEnabled(boolean z) {
    TaggedHolder3 taggedHolder3 = (TaggedHolder3) ((SplineTable) secondary).delegate;
    EmojiTextWatcher emojiTextWatcher = (EmojiTextWatcher) taggedHolder3.secondary;
    if (emojiTextWatcher.enabled == z) {
      return;
    }
    // The registry's init callback list is changed only while holding its write lock, so readers
    // never see it mid-change.
    if (emojiTextWatcher.spanWatcher != null) {
      EmojiRegistry registry = EmojiRegistry.get();
      EmojiInitCallback initCallback = emojiTextWatcher.spanWatcher;
      Checks.checkNotNull(initCallback, "initCallback cannot be null");
      ReentrantReadWriteLock lock = registry.lock;
      lock.writeLock().lock();
      try {
        registry.initCallbacks.remove(initCallback);
      } finally {
        lock.writeLock().unlock();
      }
    }
    emojiTextWatcher.enabled = z;
    // Turning emoji handling on reprocesses the current text with the registry's load state;
    // turning it off leaves existing spans alone.
    if (z) {
      EmojiTextWatcher.reprocessWithSelection(emojiTextWatcher.editText, EmojiRegistry.get().loadState());
    }
  }

  /**
   * Number and already-wrapped listeners are returned unchanged, so a listener is never wrapped
   * twice.
   */
  public KeyListener wrapKeyListener(KeyListener keyListener) {
    if (keyListener instanceof NumberKeyListener) {
      return keyListener;
    } else if (keyListener instanceof WrappedKeyListener) {
      return keyListener;
    } else {
      // Only reached for listeners that are neither number nor wrapped listeners; a null listener
      // stays null.
      return keyListener == null ? null : (keyListener instanceof NumberKeyListener ? keyListener : (KeyListener) new WrappedKeyListener(keyListener));
    }
  }

  /**
   * Returns null both when no row matches the key and when the stored long_value is NULL.
   */
  public Long getLongPreference(String key) {
    androidx.room.d __db = (androidx.room.d) primary;
    SqlQuery _statement = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
    _statement.bindString(1, key);
    __db.b();
    Cursor _cursor = androidx.room.util.a.d(__db, _statement);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The insert runs between c() and q(). Because q() sits in finally, u() is reached only when
   * insert returns normally.
   */
  public void insertEntity(final Preference entity) {
    androidx.room.d __db = (androidx.room.d) primary;
    __db.b();
    __db.c();
    try {
      PreferenceInsertionAdapter __insertionAdapterOfPreference = (PreferenceInsertionAdapter) secondary;
      __insertionAdapterOfPreference.insert(entity);
      __db.u();
    } finally {
      __db.q();
    }
  }

  /**
   * With both encoders present, the software one is tried first and the preferred one is the
   * fallback. If only one exists it is returned; if neither exists the result is null.
   */
  @Override
  public VideoEncoder createEncoder(VideoCodecInfo videoCodecInfo) {
    // Both factories are asked for an encoder before either result is checked.
    VideoEncoder videoEncoder = ((SoftwareVideoEncoderFactory) secondary).createEncoder(videoCodecInfo);
    VideoEncoder createEncoder = ((FramesProvider) primary).createEncoder(videoCodecInfo);
    if (createEncoder != null && videoEncoder != null) {
      return new VideoEncoderFallback(createEncoder, videoEncoder);
    }
    return videoEncoder == null ? createEncoder : videoEncoder;
  }

  /**
   * Validates, then replaces any header with the same name, matched case-insensitively. The list
   * holds names and values alternately: a name at each even index, its value next.
   */
  public void addHeader(String str, String str2) {
    List<String> list = ((HeadersBuilder) secondary).namesAndValues;
    if (str.isEmpty()) {
      ArgumentChecks.reject("name is empty");
      return;
    }
    int length = str.length();
    for (int i = 0; i < length; i++) {
      char charAt = str.charAt(i);
      // Only printable ASCII, 32 through 126, is accepted in names.
      if (charAt <= 31 || charAt >= 127) {
        // %#04x renders, for example, a newline (10) as 0x0a.
        String format = String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", new Object[]{Integer.valueOf(charAt), Integer.valueOf(i), str});
        ArgumentChecks.reject(format);
        return;
      }
    }
    if (str2 == null) {
      ArgumentChecks.reject("value == null");
      return;
    }
    int length2 = str2.length();
    for (int i2 = 0; i2 < length2; i2++) {
      char charAt2 = str2.charAt(i2);
      if (charAt2 <= 31 || charAt2 >= 127) {
        String format2 = String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", new Object[]{Integer.valueOf(charAt2), Integer.valueOf(i2), str2});
        ArgumentChecks.reject(format2);
        return;
      }
    }
    // Stepping back by 2 after removing a pair rechecks the same index. For [A, 1, b, 2], adding
    // "a" removes A and 1, then checks b at index 0 again.
    for (int i3 = 0; i3 < list.size(); i3 += 2) {
      if (str.equalsIgnoreCase(list.get(i3))) {
        list.remove(i3);
        list.remove(i3);
        i3 -= 2;
      }
    }
    list.add(str);
    // Only spaces can be trimmed here, because every character at or below 31 was rejected above.
    list.add(str2.trim());
  }

  /**
   * Whatever z is, the parent fragment manager's m receives true, and only when the host's w
   * fragment is set.
   */
  public void dispatchAttached(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchAttached(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  /**
   * Same forwarding as dispatchAttached, for hidden-state changes.
   */
  public void dispatchHiddenChanged(boolean z) {
    androidx.fragment.app.w manager = (androidx.fragment.app.w) secondary;
    Context context = manager.u.b;
    Fragment fragment2 = manager.w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchHiddenChanged(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchCreate(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchCreate(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchDestroy(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchDestroy(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchDestroyView(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchDestroyView(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  /**
   * Same forwarding as dispatchAttached, for start.
   */
  public void dispatchStart(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchStart(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchResume(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchResume(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchPause(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchPause(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  /**
   * Same forwarding as dispatchAttached, for stop.
   */
  public void dispatchStop(boolean z) {
    androidx.fragment.app.w manager = (androidx.fragment.app.w) secondary;
    Context context = manager.u.b;
    Fragment fragment2 = manager.w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchStop(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchMultiWindowMode(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchMultiWindowMode(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchPictureInPictureMode(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchPictureInPictureMode(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchDetached(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchDetached(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  public void dispatchOptionsMenuChanged(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchOptionsMenuChanged(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  /**
   * Same forwarding as dispatchAttached, for activity results.
   */
  public void dispatchActivityResult(boolean z) {
    Fragment fragment2 = ((androidx.fragment.app.w) secondary).w;
    if (fragment2 != null) {
      fragment2.getParentFragmentManager().m.dispatchActivityResult(true);
    }
    Iterator it2 = ((CopyOnWriteArrayList) primary).iterator();
    if (it2.hasNext()) {
      if (it2.next() == null) {
        if (z) {
          throw null;
        }
        throw null;
      }
      CoroutineErrors.fail();
    }
  }

  /**
   * Synchronized on the holder, so concurrent calls cannot load the same new name at once or
   * change the loaded set together.
   */
  public void loadLibraries(List<String> list) {
    synchronized (this) {
      Set<String> loaded = (LinkedHashSet) secondary;
      ArrayList libraryNames = new ArrayList();
      Iterator<String> iterator = list.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          break;
        }
        Object next = iterator.next();
        // A name listed twice passes this filter twice, because the set is updated only in the
        // loading loop below.
        if (!loaded.contains((String) next)) {
          libraryNames.add(next);
        }
      }
      Iterator it2 = ((ArrayList) libraryNames).iterator();
      while (it2.hasNext()) {
        String name = (String) it2.next();
        Object resultUnit;
        // Each name is loaded on its own: a throwable from the loader becomes a Result.Failure, so
        // one failing name does not stop the rest.
        try {
          ResultCompanion companion = Result.b;
          ((Function1) primary).invoke(name);
          resultUnit = Unit.INSTANCE;
        } catch (Throwable th) {
          ResultCompanion companion2 = Result.b;
          resultUnit = new Result.Failure(th);
        }
        if (!(resultUnit instanceof Result.Failure)) {
          Unit unit = (Unit) resultUnit;
          ((LinkedHashSet) secondary).add(name);
          LogHolder.logger.debug("native: loaded lib%s.so", new Object[]{name});
        }
        Throwable error = Result.a(resultUnit);
        // Failures are logged at warn level with the throwable, while successes were logged at
        // debug level above.
        if (error != null) {
          LogHolder.logger.warn(error, "native: cannot load lib%s.so", new Object[]{name});
        }
      }
    }
  }
}
