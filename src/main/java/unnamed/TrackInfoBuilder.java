/*
 * A protobuf-lite builder for TrackInfo. Every method that changes something first calls
 * copyOnWrite and then delegates to the TrackInfo held in instance, while getSource only reads it.
 * Codecs, layers, name, flags, ids, source, MIME type, track type and dimensions are all set this
 * way.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.LinkedHashSet;

import livekit.LivekitModels$TrackSource;
import livekit.LivekitModels$TrackType;

public final class TrackInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * copyOnWrite comes first in each mutator so that a message the builder has already handed out
     * is not changed in place. Without it, a previously built message could change under whoever
     * holds it.
     */
    public final void setCodecs(LinkedHashSet linkedHashSet)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setCodecs(linkedHashSet);
    }
    /**
     * Layer changes go through addAllLayers, addLayer and clearLayers, each delegated to TrackInfo
     * after the copy step.
     */
    public final void addAllLayers(Iterable iterable)    {
        copyOnWrite();
        ((TrackInfo) this.instance).addAllLayers(iterable);
    }
    public final void addLayer(TrackLayer layer)    {
        copyOnWrite();
        ((TrackInfo) this.instance).addLayer(layer);
    }
    public final void clearLayers()    {
        copyOnWrite();
        ((TrackInfo) this.instance).clearLayers();
    }
    /**
     * This is a read, so no copy is made before returning the source.
     */
    public final LivekitModels$TrackSource getSource()    {
        return ((TrackInfo) this.instance).getSource();
    }
    public final void setName(String str)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setName(str);
    }
    public final void setMuted(boolean z)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setMuted(z);
    }
    public final void setDisableRed(boolean z)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setDisableRed(z);
    }
    public final void clearSimulcast()    {
        copyOnWrite();
        ((TrackInfo) this.instance).clearSimulcast();
    }
    /**
     * Width and height are separate calls, and each makes its own copyOnWrite check before
     * writing.
     */
    public final void setWidth(int i)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setWidth(i);
    }
    public final void setStereo(boolean z)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setStereo(z);
    }
    public final void setMid(String str)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setMid(str);
    }
    public final void setCid(String str)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setCid(str);
    }
    public final void setSource(LivekitModels$TrackSource livekitModels$TrackSource)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setSource(livekitModels$TrackSource);
    }
    public final void setMimeType(String str)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setMimeType(str);
    }
    public final void setType(LivekitModels$TrackType livekitModels$TrackType)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setType(livekitModels$TrackType);
    }
    public final void setHeight(int i)    {
        copyOnWrite();
        ((TrackInfo) this.instance).setHeight(i);
    }
    /**
     * The given message becomes the builder's starting instance in the protobuf base class.
     */
    public TrackInfoBuilder(GeneratedMessageLite generatedMessageLite)    {
        super(generatedMessageLite);
    }
}
