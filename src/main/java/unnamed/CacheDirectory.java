/*
 * Bundles a kind byte with two untyped slots, primary and secondary, so one class can play many
 * unrelated roles: a gRPC retry and hedging stream listener, a Compose draw-dispatch queue and
 * subcompose slot handle, a two-level bitmap cache, a Volley-style network performer, an audio
 * offload probe, a media renderer factory, a Room tag query and a reader for a serialized
 * architecture-plus-library list. Each constructor sets kind and fills the slots with the objects
 * its role needs, and the instance methods cast the slots back to those types. Apart from kind,
 * the slots are the only instance state, and some methods fill secondary lazily as a cache.
 * Calling a method that does not match the constructor used fails with a ClassCastException or
 * NullPointerException.
 */
package unnamed;

import ai.onnxruntime.OrtEnvironment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.widget.FrameLayout;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import coil.memory.MemoryCache.Key;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.appsflyer.AppsFlyerLib;
import com.facebook.soloader.NoBaseApkException;
import com.google.common.collect.ImmutableList;
import com.rentavo.avatar.ml.runtime.impl.RuntimeLibraries;
import com.rentavo.media.playback.impl.PlaybackSessionManager;
import com.rentavo.presentation.player.PlaybackSessionHolder;

import io.grpc.Status.Code;
import io.grpc.internal.ClientStreamListener.RpcProgress;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function1;

/**
 * Interface methods switch on kind only where two roles share one method; kind 15 forwards stream
 * events to the listener in primary, and any other kind runs the retry logic with primary as a
 * Substream and secondary as the RetriableStream.
 */
public final class CacheDirectory implements StreamSink, StreamListener, ListenerCallbacks, ImageMemoryCache {

    /**
     * Selects which of the merged roles this instance plays.
     */
    public byte kind;

    /**
     * First slot; its type is fixed by the constructor, for example a Substream for the retry
     * listener, an HttpStack for performRequest, a Context for kinds 8 to 10, or the MutableVector
     * drained by dispatch.
     */
    public Object primary;

    /**
     * Second slot; besides fixed collaborators it also serves as a lazily filled cache in some
     * roles: the reusable LayoutNode array in dispatch, the Boolean variable-rate flag in
     * getOffloadSupport and the PointCache in getPointCache.
     */
    public Object secondary;

    /**
     * Walks a layout subtree depth first; for each node that passes the checks below it calls
     * onPositioned on every modifier node carrying the 0x100 kind bit, unwrapping delegating
     * nodes, then clears the node's Z flag and recurses into the vector returned by y().
     */
    public static void dispatchDrawNodes(final LayoutNode root) {
        int i = 0;
        // A non-positive b0 returns at once, skipping this node's modifiers, the Z reset and the
        // whole subtree below it.
        if (root.b0 <= 0) {
            return;
        }

        // Modifier callbacks fire only when the layout state is Idle, p() and q() are false, c0 is
        // false and I() is true; otherwise Z is still cleared and the children are still visited.
        if (root.G.d == LayoutNode.LayoutState.Idle &&
            !root.p() && !root.q() &&
            !root.c0 && root.I()) {
            ModifierNode head = root.F.f;
            // The chain is walked only while the aggregate set still has the 0x100 bit; the same
            // test after each node stops the walk early.
            if ((head.aggregateChildKindSet & 0x100) != 0) {
                for (; head != null; head = head.child) {
                    if ((head.kindSet & 0x100) != 0) {
                        // node is the item being processed and stack holds pending items; with a
                        // single match no stack is allocated, so the common case needs no
                        // allocation.
                        ModifierNode node = head;
                        MutableVector stack = null;
                        while (node != null) {
                            if (node instanceof DrawModifierNode) {
                                final DrawModifierNode positioned = (DrawModifierNode) node;
                                // The coordinator is requested with 256, the same 0x100 kind bit
                                // used to select the node.
                                positioned.onPositioned(
                                    NodeChainUtils.requireCoordinator(
                                        positioned,
                                        256
                                    )
                                );
                            } else if ((node.kindSet & 0x100) != 0 &&
                                       node instanceof DelegatingNode) {
                                // Counts delegates carrying the bit: the first replaces node
                                // directly, and from the second on, node and each further match go
                                // onto a lazily created stack with room for 16, so every match is
                                // visited.
                                ModifierNode delegate = ((DelegatingNode) node).delegate;

                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x100) != 0) {
                                        if (++matches == 1) {
                                            node = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new MutableVector(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                stack.add(node);
                                                node = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one matching delegate, node already holds it and
                                // the loop continues without popping; with zero or several, the
                                // next item comes from the stack, and the loop ends when pop
                                // returns null.
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            node = NodeChainUtils.pop(stack);
                        }
                    }
                    // Stops once no later node in the chain carries the draw bit, instead of
                    // following child links to the end.
                    if ((head.aggregateChildKindSet & 0x100) == 0) {
                        break;
                    }
                }
            }
        }

        // Z is cleared before the children are visited; dispatch calls this method only for nodes
        // whose Z is set.
        root.Z = false;
        final MutableVector children = root.y();
        final Object[] content = children.content;
        final int size = children.size;

        // Each child is visited through a nested call, so recursion depth equals the tree depth.
        for (; i < size; i++) {
            dispatchDrawNodes((LayoutNode) content[i]);
        }
    }

    /**
     * Fills the kind 11 state of target from other through four ToStringHelper.multiply calls,
     * each given one of target's arrays first: tuple first with other's tuple first and buffer,
     * tuple second with tuple second and third, tuple third with tuple third and buffer, and the
     * secondary long array with tuple first and second. Both target.primary and other.tuple must
     * be LongArrayTuples holding long arrays.
     */
    public static void multiplyStates(CacheDirectory target, PointCache other) {
        ToStringHelper.multiply((long[]) ((LongArrayTuple) target.primary).first, (long[]) ((LongArrayTuple) other.tuple).first,
          (long[]) other.buffer
        );

        ToStringHelper.multiply((long[]) ((LongArrayTuple) target.primary).second, (long[]) ((LongArrayTuple) other.tuple).second,
          (long[]) ((LongArrayTuple) other.tuple).third
        );

        ToStringHelper.multiply(
            (long[]) ((LongArrayTuple) target.primary).third,
            (long[]) ((LongArrayTuple) other.tuple).third,
            (long[]) other.buffer
        );

        ToStringHelper.multiply((long[]) target.secondary, (long[]) ((LongArrayTuple) other.tuple).first,
          (long[]) ((LongArrayTuple) other.tuple).second
        );
    }

    /**
     * Counts items in blocks of blockSize by stepping a fill counter once per item, adding a block
     * each time the counter reaches blockSize and resetting it to 0. The branch for filled above
     * blockSize is reached only when blockSize is zero or negative.
     */
    public static int countBlocks(final int count, final int blockSize) {
        int filled = 0, blocks = 0;

        for (int i = 0; i < count; i++) {
            if (++filled == blockSize) {
                blocks++;
                filled = 0;
            } else if (filled > blockSize) {
                blocks++;
                filled = 1;
            }
        }

        // For a positive blockSize, filled is at most blockSize - 1 here, so the test is false and
        // a trailing partial block is not counted: 7 items in blocks of 3 give 2.
        return (filled + 1) > blockSize ? blocks + 1 : blocks;
    }

    public static void appendHorizontalAnchor(
        final CacheDirectory target,
        final HorizontalAnchor anchor,
        final float margin,
        final int defaults) {
        // The 2 bit of defaults selects the default margin of 0 and discards the passed margin;
        // defaults 2 with margin 8 stores 0, while defaults 0 stores 8.
        final float resolvedMargin = ((defaults & 2) != 0) ? 0.0F : margin;

        // Throws NullPointerException here when target is null, before anything is built.
        target.getClass();
        final boolean bottom = anchor.bottom;
        // side is "top" unless anchor.bottom is set, in which case it becomes "bottom".
        String side = "top";
        if (bottom) {
            if (!bottom) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            } else {
                side = "bottom";
            }
        }
        // The array is written as [anchor target name, side, margin, 0] into the ImageWriter in
        // primary under the key in secondary, so target must come from a constructor filling both
        // with those types, such as the kind 6 one.
        final LayoutElement values = new LayoutArray(new char[0]);
        values.add(LayoutString.from(anchor.target.toString()));
        values.add(LayoutString.from(side));
        values.add(new LayoutNumber(resolvedMargin));
        values.add(new LayoutNumber(0.0F));
        ((ImageWriter) target.primary).put((String) target.secondary, values);
    }

    /**
     * Parses one record: a byte architecture id, an unsigned 16-bit count, then that many strings,
     * each an unsigned 16-bit byte length followed by UTF-8 bytes. The result is a kind 19
     * instance with the architecture name in primary and the strings in secondary. An id outside 1
     * to 4 is reported and yields null without reading further; a stream that ends early makes
     * DataInputStream throw EOFException.
     */
    public static CacheDirectory readFrom(final InputStream stream) throws IOException {
        final DataInputStream input = new DataInputStream(stream);

        final byte archId = input.readByte();
        final String arch;
        switch (archId) {
            case 1:
                arch = "arm64-v8a";
                break;

            case 2:
                arch = "armeabi-v7a";
                break;

            case 3:
                arch = "x86_64";
                break;

            case 4:
                arch = "x86";
                break;

            default:
                ErrorReporter.report(
                    HashUtils.withNumber(archId, "Unrecognized arch id: ")
                );

                return null;
        }

        // readShort is signed, so the mask maps it to 0 to 65535: bytes FF FE read as -2 unmasked
        // and 65534 masked.
        final int count = input.readShort() & 0xFFFF;
        final ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Each length is read the same unsigned way, so one string may hold up to 65535 bytes;
            // readFully blocks until all of them arrive or the stream ends.
            final int len = input.readShort() & 0xFFFF;
            final byte[] buf = new byte[len];

            input.readFully(buf);
            list.add(new String(buf, StandardCharsets.UTF_8));
        }

        return new CacheDirectory(arch, list);
    }

    /**
     * Allocates working objects for kinds whose slots are created internally: 14 gets two
     * SparseIntArrays, 23 a MutableVector of LayoutNodes with room for 16 that dispatch sorts and
     * drains, 11 a LongArrayTuple and a ten-element long array filled by multiplyStates, 12 a byte
     * stream with 512 bytes of initial capacity wrapped by a DataOutputStream writing into it.
     */
    public CacheDirectory(byte kind) {
        this.kind = kind;

        switch (kind) {
            case 14:
                primary = new SparseIntArray();
                secondary = new SparseIntArray();
                break;

            case 23:
                primary = new MutableVector(new LayoutNode[16]);
                break;

            case 11:
                primary = new LongArrayTuple((byte) 7);

                secondary = new long[10];
                break;

            case 12:
                final ByteArrayOutputStream stream = new ByteArrayOutputStream(512);

                primary = stream;
                secondary = new DataOutputStream(stream);
                break;

            // Any other kind captures the calling thread's Choreographer and Looper;
            // Choreographer.getInstance throws IllegalStateException on a thread without a Looper,
            // so this branch must run on a looper thread such as the main thread.
            default:
                primary = Choreographer.getInstance();
                secondary = Looper.myLooper();
        }
    }

    /**
     * Sets only kind; both slots stay null until filled elsewhere.
     */
    public CacheDirectory(byte kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 4, used by performRequest: primary executes the HTTP calls and the pool in secondary
     * supplies buffers for reading response bodies.
     */
    public CacheDirectory(HttpStack primary) {
        kind = 4;

        ByteArrayPool pool = new ByteArrayPool((byte) 0);

        this.primary = primary;

        secondary = pool;
    }

    /**
     * Kind 0, used by getTagsForWorkSpecId with the database in primary; the statement adapter
     * goes into secondary.
     */
    public CacheDirectory(WorkDatabase_Impl primary) {
        kind = 0;

        this.primary = primary;

        secondary = new RoomStatementAdapter(primary, (byte) 6);

        new RoomSharedStatement(primary, (byte) 19);
    }

    public CacheDirectory(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Unlike the three-argument form, this one takes secondary before primary.
     */
    public CacheDirectory(byte kind, Object secondary, Object primary, boolean flag) {
        this.kind = kind;

        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 3; both getClass calls throw NullPointerException on a null argument, so both slots end
     * up non-null.
     */
    public CacheDirectory(AppsFlyerLib primary, Context context) {
        kind = 3;

        primary.getClass();
        context.getClass();

        this.primary = primary;
        secondary = context;
    }

    /**
     * Kind 6: secondary becomes the side name used by appendHorizontalAnchor as its key; index 0
     * gives "top", 1 gives "bottom", and any other index logs an error and keeps "top", so index 2
     * yields "top".
     */
    public CacheDirectory(ImageWriter primary, int index) {
        kind = 6;

        this.primary = primary;

        String side = "top";
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            } else {
                side = "bottom";
            }
        }
        secondary = side;
    }

    /**
     * Kind 24: the native runtime libraries are loaded before OrtEnvironment.getEnvironment, which
     * depends on them. When the 2 bit of defaults is set the passed config is ignored and the
     * default session options are used, so a null config is accepted only then; otherwise
     * options.getClass throws on null.
     */
    public CacheDirectory(SessionConfig config, int defaults) {
        Object options = config;

        kind = 24;

        RuntimeLibraries.loader.load(RuntimeLibraries.names);

        final OrtEnvironment environment = OrtEnvironment.getEnvironment();
        environment.getClass();

        if ((defaults & 2) != 0) {
            SessionOptionsSpec.Companion.getClass();
            options = SessionOptionsDefaults.DEFAULT;
        }

        options.getClass();
        primary = environment;
        secondary = options;
    }

    /**
     * Kind 27, a two-level bitmap cache: the bounded in-memory LRU in secondary, built with
     * maxSize and this instance, takes entries that fit, while larger bitmaps go to the store in
     * primary, as set shows.
     */
    public CacheDirectory(int maxSize, DiskCache primary) {
        kind = 27;
        this.primary = primary;
        secondary = new MemoryLruCache(maxSize, this);
    }

    /**
     * Kind 25, used by createPlaybackHolder; both arguments are null-checked before being stored.
     */
    public CacheDirectory(PlaybackSessionManager primary, OptionList options) {
        kind = 25;

        primary.getClass();
        options.getClass();

        this.primary = primary;
        secondary = options;
    }

    /**
     * Kind 26 keeps only the row, in secondary; primary stays null, which toString reads.
     */
    public CacheDirectory(ConstraintRow row) {
        kind = 26;
        secondary = row;
    }

    /**
     * Kind 9 pairs the context with a codec adapter factory that buildRenderers passes to both the
     * video and the audio renderer; kind 10 keeps the context with secondary null so
     * getOffloadSupport can cache its flag there; every other kind, such as the kind 8 instances
     * made in buildRenderers, stores the application context, or null when the context is null.
     */
    public CacheDirectory(Context primary, byte kind) {
        this.kind = kind;

        Context context = null;
        switch (kind) {
            case 9:
                this.primary = primary;
                secondary = new MediaCodecAdapterFactory(primary, '\0');
                break;

            case 10:
                this.primary = primary;
                secondary = null;
                break;

            default:
                if (primary != null) {
                    context = primary.getApplicationContext();
                }
                this.primary = context;
        }
    }

    /**
     * The kind 11 constructor allocates the arrays first, and multiplyStates then fills them from
     * other.
     */
    public CacheDirectory(PointCache other) {
        this((byte) 11);
        multiplyStates(this, other);
    }

    /**
     * Kind 21 holds an immutable list built from list together with the int array as given.
     */
    public CacheDirectory(List list, int[] values) {
        kind = 21;

        primary = ImmutableList.o(list);

        secondary = values;
    }

    /**
     * Kind 19, as produced by readFrom: secondary is a read-only view of the list, so later
     * changes to list stay visible through it.
     */
    public CacheDirectory(String primary, ArrayList list) {
        kind = 19;

        this.primary = primary;
        secondary = Collections.unmodifiableList(list);
    }

    /**
     * Kind 17; only primary is null-checked, so value may be null.
     */
    public CacheDirectory(String primary, String value) {
        kind = 17;

        primary.getClass();

        this.primary = primary;
        secondary = value;
    }

    /**
     * Kind 1 stores the two Compose views in primary and secondary.
     */
    public CacheDirectory(FrameLayout layout, ComposeView primary, ComposeView view) {
        kind = 1;

        this.primary = primary;
        secondary = view;
    }

    /**
     * Kind 15 forwards to the wrapped listener. Any other kind schedules a CancelRunnable in mode
     * 1 on the call executor, but only while the RetriableStream reports it is ready; otherwise
     * the event has no effect.
     */
    @Override
    public void onReady() {
        switch (kind) {
            case 15:
                ((StreamListener) primary).onReady();
                break;

            default:
                RetriableStream stream = (RetriableStream) secondary;

                final boolean ready = stream.isReady();

                if (ready) {
                    stream.callExecutor.execute(new CancelRunnable(this, (byte) 1));
                }
        }
    }

    @Override
    public void onHeaders(Metadata headers) {
        switch (kind) {
            case 15:
                ((StreamListener) primary).onHeaders(headers);
                break;

            default:
                // For a retry (attempt above 0) any existing attempts header is removed and
                // replaced by the attempt number, so the headers carry exactly one value; attempt
                // 2 yields a single "2".
                if (((Substream) primary).attempt > 0) {
                    MetadataKey key = RetriableStream.ATTEMPTS_HEADER;
                    headers.discardAll(key);
                    headers.put(key,
                        String.valueOf(
                            ((Substream) primary).attempt
                        )
                    );
                }

                RetriableStream stream = (RetriableStream) secondary;
                ChannelShutdownTask task;

                Substream substream = (Substream) primary;
                MetadataKey attemptsKey = RetriableStream.ATTEMPTS_HEADER;
                // Receiving headers commits this substream; commit may return a task, which then
                // runs on the listener executor.
                task = stream.commit(substream);

                if (task != null) {
                    stream.listenerExecutor.execute(task);
                }

                // Only the winning substream refills the throttle and forwards the headers through
                // a RetryRunnable in mode 2.
                if (((RetriableStream) secondary).state.winningSubstream == (Substream) primary) {

                    Throttle throttle = ((RetriableStream) secondary).throttle;

                    // Adds tokenRatio to the token count, capped at maxTokens, with a
                    // compare-and-set loop that retries when another thread changes the count in
                    // between and stops when the count is already full; 4000 tokens with ratio 100
                    // and max 10000 become 4100, while 9950 becomes 10000.
                    if (throttle != null) {
                        final AtomicInteger tokens = throttle.tokenCount;
                        int current;
                        int max;
                        do {
                            current = tokens.get();

                            max = throttle.maxTokens;
                        } while ((current != max) &&
                                 !tokens.compareAndSet(current, Math.min(throttle.tokenRatio + current, max)));
                    }

                    ((RetriableStream) secondary).callExecutor.execute(new RetryRunnable(this, headers, (byte) 2));
                }
        }
    }

    @Override
    public void onClose(
        Status2 status,
        RpcProgress progress,
        Metadata trailers) {
        // Kind 15 counts the outcome on the success or failure counter of the transport reached
        // through secondary before forwarding the close.
        switch (kind) {
            case 15: {
                NativeTransport transport = ((HttpDelegate) ((ConnectionHolder) secondary).second).transport;
                if (status.isOk()) {
                    ((Counter) transport.successCounter).increment();
                } else {
                    ((Counter) transport.failureCounter).increment();
                }
                ((StreamListener) primary).onClose(status, progress, trailers);
                return;
            }

            default: {
                // server pushback in milliseconds; stays -1 when the header cannot be parsed
                Integer pushback = -1;
                // Under the stream lock, the state records this substream as closed and the status
                // code is appended to closedStats.
                synchronized (((RetriableStream) secondary).lock) {
                    final RetriableStream stream = (RetriableStream) secondary;
                    stream.state = stream.state.substreamClosed((Substream) primary);
                    final RetryStats stats = ((RetriableStream) secondary).closedStats;
                    final Code code = status.code;
                    stats.closedCodes.add(String.valueOf(code));
                }
                // The in-flight count drops by one per closed substream; a result of exactly
                // Integer.MIN_VALUE takes the CancelRunnable mode 0 path and skips all retry
                // handling.
                final int inFlight = ((RetriableStream) secondary).inFlightCount.decrementAndGet();
                int retryHedge = 0;
                if (inFlight == Integer.MIN_VALUE) {
                    ((RetriableStream) secondary).callExecutor.execute(new CancelRunnable(this, (byte) 0));
                } else {
                    final Substream substream = (Substream) primary;
                    // A substream already marked closed is committed without any retry, and the
                    // listener closes only if it won.
                    if (substream.closed) {
                        final RetriableStream stream = (RetriableStream) secondary;
                        final ChannelShutdownTask task = stream.commit(substream);
                        if (task != null) {
                            stream.listenerExecutor.execute(task);
                        }
                        if (((RetriableStream) secondary).state.winningSubstream == (Substream) primary) {
                            ((RetriableStream) secondary).closeListener(status, progress, trailers);
                        }
                    } else {
                        final RpcProgress miscarried = RpcProgress.MISCARRIED;
                        // Transparent retries after MISCARRIED are counted across the whole call;
                        // the 1001st one instead commits the substream and, if it won, closes with
                        // INTERNAL wrapping the original status.
                        if (progress == miscarried
                            && ((RetriableStream) secondary).transparentRetryCount.incrementAndGet() > 1000) {
                            final RetriableStream stream = (RetriableStream) secondary;
                            final ChannelShutdownTask task = stream.commit((Substream) primary);
                            if (task != null) {
                                stream.listenerExecutor.execute(task);
                            }
                            if (((RetriableStream) secondary).state.winningSubstream == (Substream) primary) {
                                final Status2 internal = GrpcUtils.withDescription(Code.INTERNAL,
                                    "Too many transparent retries. Might be a bug in gRPC", status);
                                ((RetriableStream) secondary).closeListener(internal, progress, trailers);
                            }
                        } else {
                            // Retries are considered only while no substream has won; otherwise
                            // control goes straight to commit and close.
                            if (((RetriableStream) secondary).state.winningSubstream == null) {
                                // && binds tighter than ||, so MISCARRIED always gets a
                                // transparent retry while REFUSED gets one only when
                                // transparentRetryUsed flips from false to true, once per call.
                                // The new substream keeps the same attempt number, and a null
                                // substream ends handling without closing the listener.
                                if (progress == miscarried || progress == RpcProgress.REFUSED
                                    && ((RetriableStream) secondary).transparentRetryUsed.compareAndSet(false, true)) {
                                    final Substream retry = ((RetriableStream) secondary)
                                        .createSubstream(((Substream) primary).attempt, true, false);
                                    if (retry == null) {
                                        return;
                                    }
                                    final RetriableStream stream = (RetriableStream) secondary;
                                    // When hedging, the new substream takes the closed one's place
                                    // among the active hedges, under the lock.
                                    if (stream.hedging) {
                                        synchronized (stream.lock) {
                                            final RetriableStream current = (RetriableStream) secondary;
                                            current.state = current.state.replaceActiveHedge((Substream) primary, retry);
                                        }
                                    }
                                    ((RetriableStream) secondary).listenerExecutor
                                        .execute(new RetryRunnable(this, retry, (byte) 3));
                                    return;
                                }

                                final RpcProgress dropped = RpcProgress.DROPPED;
                                final RetriableStream stream = (RetriableStream) secondary;
                                // DROPPED never retries; it stops hedging and falls through to
                                // commit and close. Any other progress marks transparent retries
                                // as used, so a later REFUSED close gets no transparent retry.
                                if (progress == dropped) {
                                    if (stream.hedging) {
                                        stream.stopHedging();
                                    }
                                } else {
                                    stream.transparentRetryUsed.set(true);
                                    final RetriableStream current = (RetriableStream) secondary;
                                    if (current.hedging) {
                                        // A header of "250" gives 250, an unparseable value leaves
                                        // -1 and a missing header gives null; the throttle and
                                        // pushback rules below treat -1 and null differently.
                                        final String value = (String) trailers.get(RetriableStream.PUSHBACK_HEADER);
                                        if (value != null) {
                                            try {
                                                pushback = Integer.valueOf(value);
                                            } catch (final NumberFormatException ignored) {
                                            }
                                        } else {
                                            pushback = null;
                                        }

                                        final RetriableStream hedged = (RetriableStream) secondary;
                                        final boolean retryable = hedged.hedgingPolicy.nonFatalCodes.contains(status.code);
                                        boolean throttled;
                                        // A throttle failure is recorded for a non-fatal code or a
                                        // negative pushback; recordFailure returning false means
                                        // the call is now throttled.
                                        if (hedged.throttle != null
                                            && (retryable || pushback != null && pushback.intValue() < 0)) {
                                            throttled = !hedged.throttle.recordFailure();
                                        } else {
                                            throttled = false;
                                        }

                                        // With a retryable non-OK status that is not throttled, a
                                        // positive pushback is replaced by 0 before it is applied,
                                        // so 250 becomes 0; zero, negative and null values pass
                                        // through unchanged.
                                        if (retryable && !throttled && !status.isOk()
                                            && pushback != null && pushback.intValue() > 0) {
                                            pushback = 0;
                                        }

                                        if (retryable && !throttled) {
                                            retryHedge = 1;
                                        }
                                        if (retryHedge != 0) {
                                            ((RetriableStream) secondary).applyHedgingPushback(pushback);
                                        }

                                        // The closed substream is removed from activeHedges by
                                        // building a new state with an unmodifiable copy of the
                                        // set and every other field taken from the previous state.
                                        synchronized (((RetriableStream) secondary).lock) {
                                            final RetriableStream owner = (RetriableStream) secondary;
                                            final RetriableStreamState previous = owner.state;
                                            final Substream closedSubstream = (Substream) primary;
                                            final ArrayList list = new ArrayList(previous.activeHedges);
                                            list.remove(closedSubstream);
                                            final Collection collection = Collections.unmodifiableCollection(list);

                                            owner.state = new RetriableStreamState(
                                                previous.buffer,
                                                previous.drainedSubstreams,
                                                collection,
                                                previous.winningSubstream,
                                                previous.cancelled,
                                                previous.passThrough,
                                                previous.hedgingFrozen,
                                                previous.hedgingAttemptCount
                                            );
                                            // If a hedge retry is allowed and either another hedge
                                            // can start or hedges remain active, handling ends
                                            // here; otherwise control leaves the lock and commits
                                            // this substream.
                                            if (retryHedge != 0) {
                                                final RetriableStream latest = (RetriableStream) secondary;
                                                if (latest.canHedge(latest.state)
                                                    || !((RetriableStream) secondary).state.activeHedges.isEmpty()) {
                                                    return;
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a retry policy the decision is no retry with
                                        // zero delay.
                                        final RetryPolicySpec policy = current.retryPolicy;
                                        long backoff = 0L;
                                        RetryDecision decision;

                                        if (policy == null) {
                                            decision = new RetryDecision(0L, false);
                                        } else {
                                            final boolean retryable = policy.retryableCodes.contains(status.code);
                                            final String value = (String) trailers.get(RetriableStream.PUSHBACK_HEADER);
                                            if (value != null) {
                                                try {
                                                    pushback = Integer.valueOf(value);
                                                } catch (final NumberFormatException ignored) {
                                                }
                                            } else {
                                                pushback = null;
                                            }

                                            // Same throttle rule as the hedging branch, using
                                            // retryableCodes instead of the non-fatal codes.
                                            final boolean throttled = (current.throttle != null
                                                && (retryable || pushback != null && pushback.intValue() < 0))
                                                ? !current.throttle.recordFailure() : false;

                                            boolean shouldRetry;
                                            // attempt counts from 0, so a retry needs attempt + 1
                                            // below maxAttempts: with maxAttempts 3, attempts 0
                                            // and 1 may retry and attempt 2 may not.
                                            if (current.retryPolicy.maxAttempts > ((Substream) primary).attempt + 1
                                                && !throttled) {
                                                // Without pushback only retryable codes retry. The
                                                // delay is nextBackoffNanos scaled by a random
                                                // factor in [0.8, 1.2) with jitter or [0, 1)
                                                // without, and nextBackoffNanos then grows by
                                                // backoffMultiplier up to maxBackoffNanos; starting
                                                // at 1 s with multiplier 2 and max 5 s, it goes 2,
                                                // 4, 5, 5 s.
                                                if (pushback == null) {
                                                    if (!retryable) {
                                                        shouldRetry = false;
                                                    } else {
                                                        final long interval = current.nextBackoffNanos;
                                                        final Random random = RetriableStream.RANDOM;
                                                        backoff = (long) (interval * (RetriableStream.USE_JITTER
                                                            ? random.nextDouble() * 0.4 + 0.8
                                                            : random.nextDouble()));
                                                        final double previousInterval = current.nextBackoffNanos;
                                                        final RetryPolicySpec spec = current.retryPolicy;
                                                        current.nextBackoffNanos = Math.min(
                                                            (long) (previousInterval * spec.backoffMultiplier),
                                                            spec.maxBackoffNanos);
                                                        shouldRetry = true;
                                                    }
                                                } else if (pushback.intValue() < 0) {
                                                    shouldRetry = false;
                                                } else {
                                                    // A non-negative pushback retries after exactly that
                                                    // many milliseconds, whatever the code, and resets
                                                    // the backoff to initialBackoffNanos; 250 gives a
                                                    // delay of 250,000,000 ns.
                                                    backoff = TimeUnit.MILLISECONDS.toNanos(pushback.intValue());
                                                    current.nextBackoffNanos = current.retryPolicy.initialBackoffNanos;
                                                    shouldRetry = true;
                                                }
                                            } else {
                                                shouldRetry = false;
                                            }
                                            decision = new RetryDecision(backoff, shouldRetry);
                                        }

                                        if (decision.shouldRetry) {
                                            // The retry gets attempt + 1; a null substream ends
                                            // handling without closing the listener.
                                            final Substream retry = ((RetriableStream) secondary)
                                                .createSubstream(((Substream) primary).attempt + 1, false, false);
                                            if (retry == null) {
                                                return;
                                            }

                                            final RetriableStream owner;
                                            final SubstreamHolder holder;
                                            // The holder is published as scheduledRetry under the
                                            // lock before the task is scheduled, and the future is
                                            // attached once schedule returns.
                                            synchronized (((RetriableStream) secondary).lock) {
                                                owner = (RetriableStream) secondary;
                                                holder = new SubstreamHolder(owner.lock);
                                                owner.scheduledRetry = holder;
                                            }
                                            holder.setFuture(owner.scheduler.schedule(
                                                new RetryTask(this, holder, retry, (byte) 8, false),
                                                decision.backoffNanos,
                                                TimeUnit.NANOSECONDS));
                                            return;
                                        }
                                    }
                                }
                            }

                            // Every path without a retry ends here: commit this substream, run any
                            // returned task, and close the listener only if this substream won.
                            final RetriableStream stream = (RetriableStream) secondary;
                            final ChannelShutdownTask task = stream.commit((Substream) primary);
                            if (task != null) {
                                stream.listenerExecutor.execute(task);
                            }
                            if (((RetriableStream) secondary).state.winningSubstream == (Substream) primary) {
                                ((RetriableStream) secondary).closeListener(status, progress, trailers);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onMessages(MessageProducer producer) {
        // Kind 15 forwards; other kinds require a winning substream before any message arrives,
        // and Checks.checkState fails otherwise.
        switch (kind) {
            case 15:
                ((StreamListener) primary).onMessages(producer);
                break;

            default:

                final RetriableStreamState state =
                    ((RetriableStream) secondary).state;
                final boolean headersReceived =
                    state.winningSubstream !=
                    null;

                Checks.checkState(
                    "Headers should be received prior to messages.",
                    headersReceived
                );

                // A losing substream's messages are pulled until next returns null and each stream
                // is closed quietly, so they are released without reaching the listener; the
                // winner's messages go on through a RetryRunnable in mode 4 on the call executor.
                if (state.winningSubstream !=
                    (Substream) primary) {
                    Logger logger = GrpcUtils.logger;
                    InputStream stream;

                    while (
                        (stream =
                            producer.next()) !=
                        null) {
                        GrpcUtils.closeQuietly(
                            stream
                        );
                    }
                } else {
                    ((RetriableStream) secondary).callExecutor.execute(
                        new RetryRunnable(this, producer, (byte) 4));
                }
                break;

        }
    }

    /**
     * Drains the kind 23 node queue: sorts the vector in place with SortComparator, copies it into
     * a reusable array kept in secondary, clears the vector, then visits the copy from the last
     * element to the first, calling dispatchDrawNodes on each node whose Z flag is set.
     */
    public void dispatch() {
        Object[] content;
        final MutableVector nodes = (MutableVector) primary;
        int i;

        i = 0;

        final SortComparator comparator = SortComparator.INSTANCE;

        content = nodes.content;
        final int size = nodes.size;

        Arrays.sort(content, 0, size, comparator);

        final int count = nodes.size;
        LayoutNode[] cache =
            (LayoutNode[]) secondary;

        // The array grows only when too small, to at least 16 entries: 5 nodes with no array
        // allocate 16 slots, and 20 nodes with a 16-slot array allocate 20.
        if (
            (cache == null) ||
            (cache.length < count)) {
            cache =
                new LayoutNode[
                    Math.max(
                        16,
                        count
                    )
                ];
        }
        // secondary is null while the copy is in use, so a nested dispatch allocates its own array
        // rather than overwriting this one; it is stored back at the end.
        secondary = null;
        for (i = 0; i < count; i++) {
            ((Object[]) cache)[i] =
                nodes.content[i];
        }
        // Clearing before visiting means nodes queued during the visits land in the emptied vector
        // for a later pass.
        nodes.clear();
        for (int index = count - 1; -1 < index; index--) {
            final LayoutNode node = cache[index];
            node.getClass();

            if (node.Z) {
                dispatchDrawNodes(
                    node
                );
            }
            // Each slot is nulled after use so the reused array holds no nodes between passes.
            cache[index] = null;
        }
        secondary =
            cache;
    }

    /**
     * Resolves this slot's entry and, when there is one, hands it to the state in primary with
     * false first; the result always comes from the state for the key in secondary, whether or not
     * an entry exists.
     */
    @Override
    public ChangeResult apply() {
        androidx.compose.ui.layout.g state = (androidx.compose.ui.layout.g) primary;
        NodeRef slot =
            findNodeRef();
        if (slot != null) {
            state.a(slot, false);
        }
        return state.e(secondary);
    }

    /**
     * Acts only when the entry exists and still has a pending result; otherwise nothing happens.
     */
    @Override
    public void cancel() {
        NodeRef slot = findNodeRef();
        if ((slot != null ? slot.pending : null) != null) {
            ((androidx.compose.ui.layout.g) primary).g(secondary);
        }
    }

    /**
     * Returns the entry kept for the node of this slot, or null when there is none.
     */
    public NodeRef findNodeRef() {
        // Two lookups: the key in secondary finds a node through state.j, and that node finds its
        // entry through state.f; a miss at either step gives null.
        androidx.compose.ui.layout.g state = (androidx.compose.ui.layout.g) primary;
        LayoutNode node =
            (LayoutNode) state.j.d(secondary);
        if (node != null) {
            return (NodeRef) state.f.d(node);
        }
        return null;
    }

    /**
     * Returns true when there is no entry or no pending result, and otherwise whether the pending
     * result is complete.
     */
    @Override
    public boolean isDrained() {
        final NodeRef slot;
        slot = findNodeRef();
        boolean flag = true;
        if (slot != null) {
            ResultHolder pending = slot.pending;
            if (pending != null) {
                flag = pending.isComplete();
            }
        }
        return flag;
    }

    /**
     * Returns true at once when nothing is pending or it is already complete. Otherwise it resumes
     * the pending result with signal inside a snapshot made current from the previous one, and the
     * finally block restores the previous snapshot and its read observer even when resume throws.
     */
    @Override
    public boolean resume(PauseSignal signal) {
        ResultHolder resultHolder;
        Function1 readObserver;
        final NodeRef slot = findNodeRef();
        if (slot != null) {
            resultHolder = slot.pending;
        } else {
            resultHolder = null;
        }
        if (resultHolder != null && !resultHolder.isComplete()) {
            final SnapshotState previous = AppUtils2.currentSnapshot();
            if (previous != null) {
                readObserver = previous.readObserver();
            } else {
                readObserver = null;
            }
            final SnapshotState current = AppUtils2.makeCurrent(previous);
            try {
                return resultHolder.resume(signal);
            } finally {
                slot.getClass();
                AppUtils2.restoreCurrent(
                    previous,
                    current,
                    readObserver
                );
            }
        }
        return true;
    }

    /**
     * Uses a Context in primary and a DiskCache in secondary: a missing base APK throws
     * NoBaseApkException carrying the path, the DiskCache description and the original link error
     * as cause; an existing APK is logged and false is returned, and no path returns true.
     */
    @Override
    public boolean recover(UnsatisfiedLinkError e, LibrarySource[] sources) {
        final ApplicationInfo applicationInfo = ((Context) primary).getApplicationInfo();
        final String sourceDir = applicationInfo.sourceDir;
        boolean recovered;
        final File file = new File(sourceDir);
        if (!file.exists()) {
            final StringBuilder message = HashUtils.builderOf("Base apk does not exist: ",
                                                sourceDir,
                                                ". "
            );
            ((DiskCache) secondary).describe(message);
            final String string = message.toString();
            throw new NoBaseApkException(string, e);
        } else {
            Log.w("soloader.recovery.CheckBaseApkExists",
                  "Base apk exists: " + sourceDir
            );
            recovered = false;
        }
        return recovered;
    }

    /**
     * Each call builds a new holder sharing the same session manager and option list from the kind
     * 25 slots.
     */
    public PlaybackSessionHolder createPlaybackHolder(PlayerOption option) {
        return new PlaybackSessionHolder(
            (PlaybackSessionManager) primary,
            option,
            (OptionList) secondary
        );
    }

    /**
     * Creates an empty marker file named by primary in the directory of the settings object in
     * secondary. createNewFile returning false for an existing file is ignored, and an IOException
     * is logged rather than thrown, so callers never see a failure.
     */
    public void writeMarker() {
        String markerName = (String) primary;
        try {
            CrashlyticsSettingsRequest settings = (CrashlyticsSettingsRequest) secondary;
            new File((File) settings.directory,
                     markerName
            ).createNewFile();
        } catch (IOException iOException) {
            Log.e(
                "FirebaseCrashlytics",
                "Error creating marker: ".concat(markerName),
                iOException
            );
        }
    }

    /**
     * Builds the renderer list in a fixed order: one video renderer, one audio renderer, one text
     * renderer, four metadata renderers, a camera motion renderer and an image decoder source,
     * nine in all, using the Context and codec factory of a kind 9 instance.
     */
    public PlaybackRenderer[] buildRenderers(
        Handler handler,
        RendererOption videoListener,
        RendererOption audioListener,
        RendererOption textOutput,
        RendererOption metadataOutput
    ) {
        ArrayList list = new ArrayList();
        Context context = (Context) primary;
        RendererBuilder videoBuilder = new RendererBuilder(context);
        MediaCodecAdapterFactory codecFactory = videoBuilder.codecFactory = (MediaCodecAdapterFactory) secondary;
        // Video settings: 5000 ms joining time and a dropped-frame limit of 50.
        videoBuilder.joiningTimeMs = 5000;
        videoBuilder.handler = handler;
        videoBuilder.listener = videoListener;
        videoBuilder.droppedFrameLimit = 50;
        // A builder may be built only once, and its handler and listener must be both set or both
        // null; both come from the arguments here, so a null handler with a non-null listener
        // fails this check.
        Checks.check(!videoBuilder.built);
        Handler builderHandler = videoBuilder.handler;
        Checks.check(builderHandler == null && videoBuilder.listener == null
            || builderHandler != null && videoBuilder.listener != null);
        videoBuilder.built = true;
        list.add(new RendererFactory(videoBuilder));
        ExtractorBuilder audioBuilder = new ExtractorBuilder(context);
        Checks.check(!audioBuilder.built);
        audioBuilder.built = true;
        // An empty processor chain is used when none was set.
        if (audioBuilder.processors == null) {
            audioBuilder.processors = new LongArrayTuple(new AudioProcessingStage[0]);
        }
        ExtractorHolder holder = audioBuilder.holder;
        CacheDirectory capabilities = audioBuilder.capabilities;
        // With no holder yet, missing capabilities default to a kind 8 instance for the context
        // and a missing alignment to the default; with a holder already set, neither may be set or
        // the checks fail.
        if (holder == null) {
            if (capabilities == null) {
                audioBuilder.capabilities = new CacheDirectory(context, (byte) 8);
            }

            if (audioBuilder.alignment == null) {
                audioBuilder.alignment = AlignmentConstants.DEFAULT;
            }
            DependencyInjector injector = new DependencyInjector(context);
            ExtractorSource source = context != null ? null : audioBuilder.source;
            Context injectorContext = (Context) injector.primary;
            if (injectorContext == null) {
                injector.quaternary = source;
            }
            CacheDirectory provider = (CacheDirectory) (injector.secondary = audioBuilder.capabilities);
            injector.tertiary = audioBuilder.alignment;
            // The injector gets its own kind 8 instance when no capabilities were supplied.
            if (provider == null) {
                injector.secondary = new CacheDirectory(injectorContext, (byte) 8);
            }
            audioBuilder.holder = new ExtractorHolder(injector);
        } else {
            Checks.check(capabilities == null);
            Checks.check(audioBuilder.alignment ==
              null);
        }
        ExtractorConfig sink = new ExtractorConfig(audioBuilder);
        Context appContext = (Context) primary;
        list.add(new AudioSink(appContext, codecFactory, handler, audioListener, sink));
        // handler must be non-null here, because its looper drives the text and metadata
        // renderers.
        Looper looper = handler.getLooper();
        list.add(new TextRenderer(textOutput, looper));
        Looper metadataLooper = handler.getLooper();
        for (int i = 0; i < 4; i++) {
            list.add(new MetadataRenderer(metadataOutput,
                                          metadataLooper
            ));
        }
        list.add(new CameraMotionRenderer());
        list.add(new ImageDecoderSource(new ImageDecoderHelper(context, (byte) 1)));
        // The list is copied into a PlaybackRenderer array of matching length.
        return (PlaybackRenderer[]) list.toArray(new PlaybackRenderer[0]);
    }

    /**
     * A bitmap whose allocation size fits the memory cache's maxSize goes into the LRU in
     * secondary; a larger one first removes any stale memory entry for the key, so get cannot
     * return an old bitmap, then goes to the store in primary with its size.
     */
    @Override
    public void set(Key key, Bitmap bitmap, Map map) {
        int size = ModifierHelpers.allocationSize(bitmap);
        BoundedCache cache = (MemoryLruCache) secondary;
        if (size <= cache.maxSize()) {
            cache.put(key, new BitmapResult(bitmap, map, size));
        } else {
            cache.remove(key);
            ((DiskCache) primary).store(key, bitmap, map, size);
        }
    }

    /**
     * Reads only the in-memory LRU; a miss returns null even if the store in primary holds the
     * key. A hit is wrapped with the entry's bitmap and extras.
     */
    @Override
    public CachedBitmap get(Key key) {
        BitmapResult entry = (BitmapResult) ((MemoryLruCache) secondary).get(key);
        if (entry != null) {
            return new CachedBitmap(entry.bitmap, entry.extras);
        }
        return null;
    }

    /**
     * Thresholds match ComponentCallbacks2 constants: 40 (TRIM_MEMORY_BACKGROUND) and above evict
     * everything; 10 to 19, covering TRIM_MEMORY_RUNNING_LOW and TRIM_MEMORY_RUNNING_CRITICAL,
     * halve the size with integer division, so 7 becomes 3; 20 to 39 and anything below 10 leave
     * the cache alone.
     */
    @Override
    public void trimMemory(int level) {
        BoundedCache cache = (MemoryLruCache) secondary;
        if (level >= 40) {
            cache.evictAll();
        } else if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2);
        }
    }

    /**
     * Creates the PointCache on first use, passing this instance, and returns that same one
     * afterwards.
     */
    public PointCache getPointCache() {
        PointCache cache = (PointCache) secondary;
        if (cache == null) {
            cache = new PointCache(this);
            secondary = cache;
        }
        return cache;
    }

    /**
     * Clears only the first SparseIntArray of a kind 14 instance; the second keeps its entries.
     */
    public void clear() {
        ((SparseIntArray) primary).clear();
    }

    /**
     * Returns the distinct tags for one work spec id as a list, with null tags kept as null
     * entries. The id is bound to the single placeholder, as SQL NULL when null; the cursor is
     * closed and the statement released in finally, even when reading fails.
     */
    public ArrayList getTagsForWorkSpecId(String workSpecId) {
        RoomDatabase database = (WorkDatabase_Impl) primary;
        StatementHolder statement = StatementHolder.acquire(1,
                                              "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        );
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.b();
        Cursor cursor = androidx.room.util.a.d(database, statement);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Runs the request through the HttpStack in primary, looping until it returns a response or
     * throws. A 304 yields the not-modified response and 2xx yields the body; any other code or
     * I/O error is classed as a timeout, connection, network, auth, client or server failure,
     * where retryable ones go through the request's BackoffRetryPolicy, a malformed URL returns
     * null, and the rest are thrown.
     */
    public NetworkResponse performRequest(Request request) {
        try {
            // start is taken once before the loop, so the logged lifetime includes earlier
            // attempts.
            long start = SystemClock.elapsedRealtime();
            while (true) {
                HttpResult httpResult = null;
                byte[] body = null;
                IOException error;
                try {
                    CacheEntry cacheEntry = request.getCacheEntry();
                    Map headers;
                    // With a cached entry, conditional headers let the server answer 304: the ETag
                    // goes in If-None-Match and a positive lastModified in If-Modified-Since.
                    if (cacheEntry == null) {
                        headers = Collections.EMPTY_MAP;
                    } else {
                        HashMap conditionalHeaders = new HashMap<>();
                        String etag = cacheEntry.etag;
                        if (etag != null) {
                            conditionalHeaders.put("If-None-Match", etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        if (lastModified > 0L) {
                            Locale locale = Locale.US;
                            // HTTP dates use the RFC 1123 pattern in GMT with Locale.US so day and
                            // month names stay English; a lastModified of 86400000 formats as Fri,
                            // 02 Jan 1970 00:00:00 GMT.
                            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                            format.setTimeZone(TimeZone.getTimeZone("GMT"));
                            conditionalHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                        }
                        headers = conditionalHeaders;
                    }
                    httpResult = ((HttpStack) primary).executeRequest(request, headers);
                    int statusCode = httpResult.statusCode;
                    List responseHeaders = Collections.unmodifiableList((ArrayList) httpResult.headers);
                    // A 304 returns at once without reading a body.
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        return NetworkUtils.notModified(request, responseHeaders);
                    }
                    InputStream content = (InputStream) httpResult.content;
                    // A missing content stream becomes an empty body; otherwise the body is read
                    // with buffers from the pool in secondary.
                    if (content != null) {
                        body = NetworkUtils.readBytes(content, httpResult.contentLength, (ByteArrayPool) secondary);
                    } else {
                        body = new byte[0];
                    }
                    long lifetime = SystemClock.elapsedRealtime() - start;
                    // The response is logged when debug logging is on or over 3000 ms have passed
                    // since start.
                    if (RequestLog.debug || lifetime > 3000L) {
                        RequestLog.verbose(
                            "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                            request, lifetime, body != null ? Integer.valueOf(body.length) : "null", statusCode,
                            ((BackoffRetryPolicy) request.getRetryPolicy()).retryCount);
                    }
                    // A status outside 200 to 299 becomes an IOException so it reaches the shared
                    // error handling below with httpResult and body still set.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new NetworkResponse(body, false, responseHeaders);
                } catch (IOException e) {
                    error = e;
                }

                ConnectionHolder attempt;
                // Timeouts retry with reason socket; a malformed URL is reported and the method
                // returns null without retrying.
                if (error instanceof SocketTimeoutException) {
                    attempt = new ConnectionHolder("socket", new TimeoutError(), (byte) 23);
                } else {
                    if (error instanceof MalformedURLException) {
                        ErrorHelper.reportBadUrl("Bad URL ", request.getUrl(), error);
                        return null;
                    }
                    // With no response at all the error is a connection failure, retried only when
                    // the request allows it and thrown as NoConnectionError otherwise.
                    if (httpResult != null) {
                        Object[] args = new Object[2];
                        int statusCode = httpResult.statusCode;
                        args[0] = statusCode;
                        args[1] = request.getUrl();
                        RequestLog.error("Unexpected response code %d for %s", args);
                        // body is null when the stack answered but reading the body failed, which
                        // counts as a retryable network error.
                        if (body != null) {
                            List responseHeaders = Collections.unmodifiableList((ArrayList) httpResult.headers);
                            SystemClock.elapsedRealtime();
                            if (responseHeaders != null) {
                                if (responseHeaders.isEmpty()) {
                                    Map headerMap = Collections.EMPTY_MAP;
                                } else {
                                    Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                                    TreeMap headerMap = new TreeMap<>(comparator);
                                    for (HeaderPair header : (List<HeaderPair>) responseHeaders) {
                                        headerMap.put(header.name, header.value);
                                    }
                                }
                            }
                            if (responseHeaders != null) {
                                Collections.unmodifiableList(responseHeaders);
                            }
                            // 401 and 403 retry as auth failures, other 4xx throw ClientError at
                            // once, 5xx retry as server errors when the request allows it, and any
                            // other code throws ServerError; so 404 throws, 503 retries if
                            // allowed, and 302 throws ServerError.
                            if (statusCode != 401 && statusCode != 403) {
                                if (statusCode >= 400 && statusCode <= 499) {
                                    throw new ClientError();
                                }
                                if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                                    throw new ServerError();
                                }
                                attempt = new ConnectionHolder("server", new ServerError(), (byte) 23);
                            } else {
                                attempt = new ConnectionHolder("auth", new AuthFailureError(), (byte) 23);
                            }
                        } else {
                            attempt = new ConnectionHolder("network", new NetworkError(), (byte) 23);
                        }
                    } else {
                        if (!request.shouldRetryConnectionErrors()) {
                            throw new NoConnectionError(error);
                        }
                        attempt = new ConnectionHolder("connection", new NoConnectionError(), (byte) 23);
                    }
                }

                // The policy counts attempts and doubles the timeout for the next try, so 2500 ms
                // becomes 5000 ms; starting from a retryCount of 0, the first failure retries and
                // the second makes it 2 and throws, so a request is tried at most twice.
                String reason = (String) attempt.first;
                RetryPolicyHolder retryPolicy = request.getRetryPolicy();
                int timeoutMs = request.getTimeoutMs();
                try {
                    VolleyError failure = (VolleyError) attempt.second;
                    BackoffRetryPolicy policy = (BackoffRetryPolicy) retryPolicy;
                    int retries = ++policy.retryCount;
                    int currentTimeout = policy.timeoutMs;
                    policy.timeoutMs = currentTimeout + (int) (currentTimeout * 1.0F);
                    if (retries > 1) {
                        throw failure;
                    }
                } catch (VolleyError e) {
                    // The give-up marker records the reason and the timeout read before the policy
                    // changed it, such as socket-timeout-giveup [timeout=2500], and the failure is
                    // rethrown.
                    request.addMarker(new StringBuilder(reason).append("-timeout-giveup [timeout=").append(timeoutMs)
                            .append("]").toString());
                    throw e;
                }
                // Otherwise a marker such as server-retry [timeout=2500] is added and the loop
                // tries again.
                request.addMarker(new StringBuilder(reason).append("-retry [timeout=").append(timeoutMs).append("]")
                        .toString());
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked VolleyError subclasses, leaves unchanged through
            // sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Below API 29 or with an unknown sample rate (-1) the answer is unsupported. Otherwise
     * offload needs a known encoding allowed on this API level and a nonzero channel mask, and the
     * platform is then asked through the API 33, 31 or 29 query, whichever is the newest
     * available.
     */
    public OffloadSupport getOffloadSupport(androidx.media3.common.b format, AudioAttributesWrapper attributes) {
        format.getClass();
        final int sampleRate = format.L;
        attributes.getClass();
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29 && sampleRate != -1) {
            Context context = (Context) primary;
            Boolean cached = (Boolean) secondary;
            boolean fallback = false;
            boolean variableRateSupported;
            // The variable-rate flag is read from AudioManager parameters once and cached in
            // secondary as a Boolean; only the exact reply offloadVariableRateSupported=1 counts
            // as true, and with no context false is cached.
            if (cached != null) {
                variableRateSupported = cached;
            } else {
                Boolean supported;
                if (context != null) {
                    String parameters = AudioManagerProvider.get(context).getParameters("offloadVariableRateSupported");
                    supported = parameters != null && parameters.equals("offloadVariableRateSupported=1");
                    secondary = supported;
                } else {
                    supported = Boolean.FALSE;
                    secondary = supported;
                }
                variableRateSupported = supported;
            }

            final String mimeType = format.p;
            mimeType.getClass();
            // An encoding of 0 means the MIME type has no usable encoding, so offload is refused.
            final int encoding = MimeTypeUtil.getEncoding(mimeType, format.l);
            if (encoding != 0 && sdk >= Constants2.minSdkForEncoding(encoding)) {
                int channelMask = format.K;
                // An unset mask (-1) is derived from the channel count; a result of 0 means no
                // mask exists for that count and offload is refused.
                if (channelMask == -1) {
                    channelMask = Constants2.channelMaskForCount(format.J);
                }
                if (channelMask == 0) {
                    return OffloadSupport.UNSUPPORTED;
                }
                AudioFormat audioFormat;
                // AudioFormat.Builder throws IllegalArgumentException for combinations it rejects,
                // which counts as unsupported.
                try {
                    audioFormat =
                        new AudioFormat.Builder()
                            .setSampleRate(sampleRate)
                            .setChannelMask(channelMask)
                            .setEncoding(encoding)
                            .build();
                } catch (final IllegalArgumentException unused) {
                    return OffloadSupport.UNSUPPORTED;
                }
                if (sdk >= 33) {
                    final int flags = AudioApi33.getPlaybackOffloadSupport(audioFormat,
                                    attributes.getPlatformAttributes()
                    );

                    // Bit 0 of the returned value must be set for support, and gapless needs bits
                    // 0 and 1 both set: 3 gives gapless support, 1 plain support and 2 none.
                    if ((flags & 1) == 0) {
                        return OffloadSupport.UNSUPPORTED;
                    }

                    boolean gapless = (flags & 3) == 3 ? true : fallback;
                    final OffloadBuilder builder = new OffloadBuilder();
                    builder.supported = true;
                    builder.gaplessSupported = gapless;
                    builder.variableRateSupported = variableRateSupported;

                    return builder.build();
                }
                if (sdk >= 31) {
                    final int level = AudioApi31.getOffloadLevel(
                            audioFormat,
                            attributes.getPlatformAttributes()
                    );
                    // On API 31 and 32 a level of 0 means no offload.
                    if (level == 0) {
                        return OffloadSupport.UNSUPPORTED;
                    }

                    final OffloadBuilder builder = new OffloadBuilder();
                    boolean gapless = sdk > 32 && level == 2 ? true : fallback;

                    builder.supported = true;
                    builder.gaplessSupported = gapless;
                    builder.variableRateSupported = variableRateSupported;

                    return builder.build();
                }
                // On API 29 and 30 only a yes or no is available, so gapless is not set here.
                if (!AudioApi29.isOffloadSupported(audioFormat, attributes.getPlatformAttributes())) {
                    return OffloadSupport.UNSUPPORTED;
                }
                final OffloadBuilder builder = new OffloadBuilder();
                builder.supported = true;
                builder.variableRateSupported = variableRateSupported;

                return builder.build();
            }
            return OffloadSupport.UNSUPPORTED;
        }
        return OffloadSupport.UNSUPPORTED;
    }

    /**
     * Kind 15 names its delegate; kind 26 lists the first nine values of the SolverVariable in
     * primary between brackets and appends the variable, giving "[ ] null" when primary is null as
     * the kind 26 constructor leaves it; other kinds use Object.toString.
     */
    @Override
    public String toString() {

        final ToStringBuilder y;
        switch (kind) {
            case 15:
                y = ToStringHelper.toStringHelper(this);
                y.add((StreamListener) primary, "delegate");

                return y.toString();

            case 26:
                final SolverVariable variable = (SolverVariable) primary;
                String content = "[ ";

                if (variable != null) {

                    for (int i = 0; i < 9; i++) {
                        content =
                                new StringBuilder(content).append(
                                        ((SolverVariable) primary).values[i]
                                ).append(" ").toString();
                    }
                }
                return ArithmeticHelper.concat(content, "] ").append((SolverVariable) primary).toString();

            default:
                return super.toString();
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the throwable propagates
        // as is; callers write throw sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
