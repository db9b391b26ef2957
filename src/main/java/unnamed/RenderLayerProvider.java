/*
 * Creates and releases graphics layers for a Compose host view, picking the layer implementation
 * by API level and by whether native layers have worked before. One lock serializes layer creation
 * and release. When native layer construction throws, the static supportsNativeLayers flag is
 * cleared for every instance, and later layers are view-based, backed by a LayerView child added
 * lazily to the host. Component callbacks are registered on the application context when the view
 * is already attached, and an attach-state listener is added in every case.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.rentavo.app.R;

public final class RenderLayerProvider implements LayerSource {
    /**
     * Shared by all instances; nothing in this class sets it back to true once it is false.
     */
    public static boolean supportsNativeLayers =true;
    public final androidx.compose.ui.platform.c ownerView;
    public final Object lock;
    public final LayerComponentCallbacks componentCallbacks;
    /**
     * Guards against registering componentCallbacks twice with the application context.
     */
    public boolean callbacksRegistered;
    public LayerView layerContainer;
    public TaggedHolder3 layerPool;
    public RenderLayerProvider(androidx.compose.ui.platform.c cVar) {
        this.ownerView=cVar;
        this.lock=new Object();
        this.componentCallbacks=new LayerComponentCallbacks(this);
        // This covers a view that is already attached at construction time; the attach listener is
        // added regardless.
        if(this.ownerView.isAttachedToWindow()){
            Context context=this.ownerView.getContext();
            if(!this.callbacksRegistered) {
                context.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
                this.callbacksRegistered=true;
            }
        }
        this.ownerView.addOnAttachStateChangeListener(new LayerAttachListener(this, (byte)0));
    }

    @Override
    public final void releaseLayer(androidx.compose.ui.graphics.layer.a layer) {
        synchronized(this.lock) {
            // A layer whose s flag is already set is skipped, so repeated releases of the same
            // layer call b at most once through this method.
            if(!layer.s) {
                layer.s=true;
                layer.b();
            }
        }
    }

    /**
     * Not synchronized itself; createLayer calls it while holding the lock.
     */
    public final NoLayoutViewGroup obtainLayerContainer(androidx.compose.ui.platform.c composeView) {
        LayerView layerView=this.layerContainer;
        // The container is built once, with child and padding clipping turned off, tagged with
        // hide_graphics_layer_in_inspector_tag, and appended as the last child of the given view.
        if(layerView==null) {
            Context context=composeView.getContext();
            LayerView view=new LayerView(context);
            view.setClipChildren(false);
            view.setClipToPadding(false);
            view.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            composeView.addView(view, -1);
            this.layerContainer=view;
            return view;
        }else {
            return layerView;
        }
    }

    @Override
    public final androidx.compose.ui.graphics.layer.a createLayer() {
        androidx.compose.ui.graphics.layer.a aVar;
        synchronized(this.lock) {
            androidx.compose.ui.platform.c composeView=this.ownerView;
            int sdkInt=Build.VERSION.SDK_INT;
            // From API 29 the host is prepared and layer d is used; below 29 the native attempt is
            // made only while supportsNativeLayers is still true.
            if(sdkInt>=29) {
                LayerHelper29.prepare(composeView);
            }
            GraphicsLayerImpl layer;
            if(sdkInt>=29) {
                layer=new androidx.compose.ui.graphics.layer.d();
            }else if(supportsNativeLayers) {
                try {
                    layer=new androidx.compose.ui.graphics.layer.c(this.ownerView, new ResolutionHolder(),new CanvasDrawScope());
                }catch(Throwable throwable){
                    // Native layers are unavailable; fall back to view-based layers from now on
                    supportsNativeLayers=false;
                    layer=new ViewLayerImpl(this.obtainLayerContainer(this.ownerView));
                }
            }else {
                layer=new ViewLayerImpl(this.obtainLayerContainer(this.ownerView));
            }
            // Every implementation is wrapped in the same layer type before the lock is released.
            aVar=new androidx.compose.ui.graphics.layer.a(layer);
        }
        return aVar;
    }

    @Override
    public final TaggedHolder3 getLayerPool() {
        // Created on the first call and returned on every later one.
        TaggedHolder3 poolHolder3=this.layerPool;
        if(poolHolder3==null) {
            poolHolder3=new TaggedHolder3( (byte)2);
            this.layerPool=poolHolder3;
        }
        return poolHolder3;
    }
}
