/*
 * Wraps a Glide RequestOptions so B4A code can build image-loading options through chained calls,
 * each returning this. The wrapped object must be set first, by Initialize or the one-argument
 * constructor, since every other member reads it through getObject(). Methods that take a name
 * upper-case it with BA.cul and map it onto a Glide enum, which makes the names case-insensitive.
 * Some setters store Glide's returned instance with setObject. The rest discard the return value
 * and keep the current instance. The getters read settings back from the same wrapped object.
 */
package ir.mellalix.image.slider;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public class Mellalix_RequestOptions extends AbsObjectWrapper<RequestOptions> {

    /**
     * Leaves the wrapped object unset, so Initialize must run before any other member or
     * getObject() has nothing to act on.
     */
    public Mellalix_RequestOptions() {
    }

    /**
     * Wraps options built elsewhere, so later calls change that same instance rather than a copy.
     */
    public Mellalix_RequestOptions(RequestOptions options) {
        setObject(options);
    }

    /**
     * Replaces any wrapped options with a fresh RequestOptions holding Glide's defaults, so
     * earlier settings on this wrapper are dropped.
     */
    public Mellalix_RequestOptions Initialize() {
        setObject(new RequestOptions());
        return this;
    }

    public Mellalix_RequestOptions DontAnimate() {
        getObject().dontAnimate();
        return this;
    }

    /**
     * Stores the instance centerCrop returns, so the wrapper follows it even if Glide hands back a
     * different object.
     */
    public Mellalix_RequestOptions CenterCrop() {
        setObject(getObject().centerCrop());
        return this;
    }

    public Mellalix_RequestOptions OptionalCenterCrop() {
        getObject().optionalCenterCrop();
        return this;
    }

    /*
    * Selects the downsample strategy by name; unknown names are ignored.
    * */
    public Mellalix_RequestOptions DownSample(String strategy) {
        // A null strategy throws NullPointerException here. Matching is case-insensitive, e.g.
        // "fit_center" becomes "FIT_CENTER" and selects DownsampleStrategy.FIT_CENTER.
        switch (strategy.toUpperCase(BA.cul)) {
            case "DEFAULT":
                getObject().downsample(DownsampleStrategy.DEFAULT);
                break;
            case "FIT_CENTER":
                getObject().downsample(DownsampleStrategy.FIT_CENTER);
                break;
            case "AT_LEAST":
                getObject().downsample(DownsampleStrategy.AT_LEAST);
                break;
            case "CENTER_INSIDE":
                getObject().downsample(DownsampleStrategy.CENTER_INSIDE);
                break;
            case "CENTER_OUTSIDE":
                getObject().downsample(DownsampleStrategy.CENTER_OUTSIDE);
                break;
            case "AT_MOST":
                getObject().downsample(DownsampleStrategy.AT_MOST);
                break;
            case "NONE":
                getObject().downsample(DownsampleStrategy.NONE);
                break;
        }
        return this;
    }
    
    public Mellalix_RequestOptions BitmapTransform(Transformation<Bitmap> Transformation){
        // Builds a separate options object holding only the transformation, then merges it into
        // the wrapped options through apply.
        getObject().apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(Transformation));
        return this;
    }
    
    
    public int getOverrideHeight(){
        return getObject().getOverrideHeight();
    }
    
    public int getOverrideWidth(){
        
        return getObject().getOverrideWidth();
    }
    
    public Mellalix_RequestOptions Error(BitmapWrapper wrapper){
        // Uses the application's resources so the drawable takes the display density. The same
        // wrapping is repeated in Placeholder and FallBack.
        BitmapDrawable drawable = new BitmapDrawable(BA.applicationContext.getResources(),
                                wrapper.getObject());
                                
        
        getObject().error(drawable);
        return this;
    }
    
    public Mellalix_RequestOptions Placeholder(BitmapWrapper wrapper){
        BitmapDrawable drawable = new BitmapDrawable(BA.applicationContext.getResources(),
                                wrapper.getObject());
                                
        
        getObject().placeholder(drawable);
        return this;
    }
    
    public Mellalix_RequestOptions FallBack(BitmapWrapper wrapper){
        BitmapDrawable drawable = new BitmapDrawable(BA.applicationContext.getResources(),
                                wrapper.getObject());
                                
        
        getObject().fallback(drawable);
        return this;
    }

    public Mellalix_RequestOptions FitCenter() {
        getObject().fitCenter();
        return this;
    }

    /**
     * Fixes the target size in pixels, e.g. Override(200, 100) loads at 200 by 100 whatever the
     * view size.
     */
    public Mellalix_RequestOptions Override(int width, int height) {
        getObject().override(width, height);
        return this;
    }

    /**
     * Uses one size for both width and height, so Override2(150) matches Override(150, 150).
     */
    public Mellalix_RequestOptions Override2(int size) {
        getObject().override(size);
        return this;
    }

    /**
     * Scales the target size, e.g. 0.5 on a 400 by 400 target loads at 200 by 200. Glide rejects
     * values outside 0 to 1.
     */
    public Mellalix_RequestOptions SizeMultiplier(float sizeMultiplier) {
        getObject().sizeMultiplier(sizeMultiplier);
        return this;
    }

    public Mellalix_RequestOptions CircleCrop() {
        setObject(getObject().circleCrop());
        return this;
    }

    public Mellalix_RequestOptions OptionalCircleCrop() {
        getObject().optionalCircleCrop();
        return this;
    }

    /**
     * The quality is on the 0 to 100 scale used when Glide encodes transformed bitmaps to its
     * cache.
     */
    public Mellalix_RequestOptions EncodeQuality(int quality) {
        setObject(getObject().encodeQuality(quality));
        return this;
    }

    /**
     * Gives the position, in microseconds, of the video frame to decode, e.g. 2000000 for the
     * frame at two seconds.
     */
    public Mellalix_RequestOptions Frame(long frameTimeMicros) {
        getObject().frame(frameTimeMicros);
        return this;
    }

    public Mellalix_RequestOptions DiskCacheStrategy(String DiskCacheStrategy) {
        // Uses the same case-insensitive matching as DownSample. An unmatched name leaves the disk
        // cache strategy as it was.
        switch (DiskCacheStrategy.toUpperCase(BA.cul)){
            case "NONE":
                getObject().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                break;
            case "AUTOMATIC":
                getObject().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
                break;
            case "RESOURCE":
                getObject().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                break;
            case "DATA":
                getObject().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
                break;
            case "ALL":
                getObject().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                break;
        }
        return this;
    }

    public Mellalix_RequestOptions SkipMemoryCache(boolean skip) {
        getObject().skipMemoryCache(skip);
        return this;
    }

    public Mellalix_RequestOptions DisallowHardwareConfig(boolean skip) {
        // The argument is inverted: DisallowHardwareConfig(true) stores false for
        // ALLOW_HARDWARE_CONFIG, so hardware bitmaps are not used.
        getObject().set(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG, !skip);
        return this;
    }

    public Mellalix_RequestOptions Apply(Mellalix_RequestOptions options) {
        // Copies the other wrapper's settings onto this one, and they win where both set a value.
        // The other wrapper must already be initialized.
        getObject().apply(options.getObject());
        return this;
    }

    public Mellalix_RequestOptions CenterInside() {

        getObject().centerInside();
        return this;
    }

    public Mellalix_RequestOptions DontTransform() {

        getObject().dontTransform();
        return this;
    }

    public Mellalix_RequestOptions EncodeFormat(String CompressFormat) {
        Bitmap.CompressFormat cf = null;
        // An unmatched name leaves cf null, and that null is still passed to encodeFormat below.
        switch (CompressFormat.toUpperCase(BA.cul)) {
            case "PNG":
                cf = Bitmap.CompressFormat.PNG;
                break;
            case "JPEG":
                cf = Bitmap.CompressFormat.JPEG;
                break;
            case "WEBP":
                cf = Bitmap.CompressFormat.WEBP;
                break;
        }

        setObject(getObject().encodeFormat(cf));
        return this;
    }

    public boolean Equals(Object options) {
        // The argument is compared as given, without unwrapping, against the wrapped
        // RequestOptions.
        return getObject().equals(options);
    }

    public Mellalix_RequestOptions Format(String DecodeFormat) {
        // Starting from DEFAULT means "DEFAULT" and any unmatched name both end with
        // DecodeFormat.DEFAULT at the format call.
        com.bumptech.glide.load.DecodeFormat df = com.bumptech.glide.load.DecodeFormat.DEFAULT;
        switch (DecodeFormat.toUpperCase(BA.cul)) {
            case "DEFAULT":
                break;
            case "PREFER_ARGB_8888":
                df = com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888;
                break;
            case "PREFER_RGB_565":
                df = com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565;
                break;
            case "PREFER_ARGB_8888_DISALLOW_HARDWARE":
                // Glide 4.16 has no such format: it is ARGB_8888 without hardware bitmaps.
                df = com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888;
                getObject().disallowHardwareConfig();
                break;
        }
        // Runs for every name, so the hardware-bitmap branch sets both the format and the hardware
        // flag.
        getObject().format(df);
        return this;
    }

    public BitmapWrapper getGetErrorPlaceholder() {
        BitmapWrapper bwpr = new BitmapWrapper();
        // The cast and getBitmap need a BitmapDrawable, as Error stores. With no error drawable
        // set, getBitmap is called on null and throws.
        bwpr.setObject(((BitmapDrawable) getObject().getErrorPlaceholder()).getBitmap());
        return bwpr;
    }

    public BitmapWrapper getGetFallback() {
        BitmapWrapper bwpr = new BitmapWrapper();
        // Has the same requirement as the error getter, with the drawable stored by FallBack.
        bwpr.setObject(((BitmapDrawable) getObject().getFallbackDrawable()).getBitmap());
        return bwpr;
    }

    public BitmapWrapper getGetPlaceholder() {
        BitmapWrapper bwpr = new BitmapWrapper();
        // Has the same requirement, with the drawable stored by Placeholder.
        bwpr.setObject(((BitmapDrawable) getObject().getPlaceholderDrawable()).getBitmap());
        return bwpr;
    }

    public boolean getGetOnlyRetrieveFromCache() {
        return getObject().getOnlyRetrieveFromCache();
    }

    public boolean getGetUseAnimationPool() {
        return getObject().getUseAnimationPool();
    }

    public boolean getGetUseUnlimitedSourceGeneratorsPool() {
        return getObject().getUseUnlimitedSourceGeneratorsPool();
    }

    public boolean getIsDiskCacheStrategySet() {
        return getObject().isDiskCacheStrategySet();
    }

    public boolean getIsSkipMemoryCacheSet() {
        return getObject().isSkipMemoryCacheSet();
    }

    public boolean getIsPrioritySet() {
        return getObject().isPrioritySet();
    }

    public boolean getIsLocked() {
        return getObject().isLocked();
    }

    public boolean getIsMemoryCacheable() {
        return getObject().isMemoryCacheable();
    }

    public boolean getIsTransformationAllowed() {
        return getObject().isTransformationAllowed();
    }

    public boolean getIsTransformationRequired() {
        return getObject().isTransformationRequired();
    }

    public boolean getIsValidOverride() {
        return getObject().isValidOverride();
    }

    public Mellalix_RequestOptions Lock() {
        // Once locked, Glide throws IllegalStateException when these options are modified, so
        // every later setter on this wrapper fails.
        getObject().lock();
        return this;
    }

    public Mellalix_RequestOptions Priority(String priority) {
        Priority pr = null;
        // An unmatched name leaves pr null, and that null is passed to priority and its result is
        // stored.
        switch (priority.toUpperCase(BA.cul)) {
            case "NORMAL":
                pr = Priority.NORMAL;
                break;
            case "LOW":
                pr = Priority.LOW;
                break;
            case "HIGH":
                pr = Priority.HIGH;
                break;
            case "IMMEDIATE":
                pr = Priority.IMMEDIATE;
                break;
        }
        setObject(getObject().priority(pr));
        return this;
    }

    public Mellalix_RequestOptions OnlyRetrieveFromCache(boolean flag) {

        getObject().onlyRetrieveFromCache(flag);
        return this;
    }

    public Mellalix_RequestOptions Timeout(int timeoutMs) {
        // The timeout is in milliseconds, e.g. 5000 for five seconds.
        getObject().timeout(timeoutMs);
        return this;
    }

    public Mellalix_RequestOptions UseAnimationPool(boolean flag) {
        getObject().useAnimationPool(flag);
        return this;
    }

    public Mellalix_RequestOptions UseUnlimitedSourceGeneratorsPool(boolean flag) {
        getObject().useUnlimitedSourceGeneratorsPool(flag);
        return this;
    }

}
