package com.Evtezo.CandyFaceFilters.model;

/**
 * Process-wide flag holder. Every caller shares the one instance returned by getInstance().
 */
public class FlagSettings {

    /**
     * Created eagerly when the class loads. The private constructor keeps it the only instance.
     */
    private static final FlagSettings INSTANCE = new FlagSettings();
    /**
     * Every flag starts false, the Java default for boolean fields.
     */
    private boolean shadow;
    private boolean glow;
    private boolean blur;
    private boolean sparkle;
    private boolean outline;
    private boolean tint;
    private boolean bloom;
    private boolean grain;
    private boolean vignette;
    private boolean sharpen;
    private boolean contrast;
    private boolean saturation;
    private boolean warmth;
    private boolean fade;
    private boolean invert;
    private boolean mirror;

    private FlagSettings() {
    }

    public static FlagSettings getInstance() {
        return INSTANCE;
    }

    public void setShadow(boolean on) {
        this.shadow = on;
    }

    public boolean getShadow() {
        return this.shadow;
    }

    public void setGlow(boolean on) {
        this.glow = on;
    }

    public boolean getGlow() {
        return this.glow;
    }

    public void setBlur(boolean on) {
        this.blur = on;
    }

    public boolean getBlur() {
        return this.blur;
    }

    public void setSparkle(boolean on) {
        this.sparkle = on;
    }

    public boolean getSparkle() {
        return this.sparkle;
    }

    public void setOutline(boolean on) {
        this.outline = on;
    }

    public boolean getOutline() {
        return this.outline;
    }

    public void setTint(boolean on) {
        this.tint = on;
    }

    public boolean getTint() {
        return this.tint;
    }

    public void setBloom(boolean on) {
        this.bloom = on;
    }

    public void setGrain(boolean on) {
        this.grain = on;
    }

    public boolean getVignette() {
        return this.vignette;
    }

    public void setVignette(boolean on) {
        this.vignette = on;
    }

    public boolean getSharpen() {
        return sharpen;
    }

    public void setSharpen(boolean on) {
        this.sharpen = on;
    }

    public boolean getContrast() {
        return contrast;
    }

    public void setContrast(boolean on) {
        this.contrast = on;
    }

    public boolean getSaturation() {
        return saturation;
    }

    public void setSaturation(boolean on) {
        this.saturation = on;
    }

    public boolean getWarmth() {
        return warmth;
    }

    public void setWarmth(boolean on) {
        this.warmth = on;
    }

    public boolean getFade() {
        return this.fade;
    }

    public void setFade(boolean on) {
        this.fade = on;
    }

    public boolean getInvert() {
        return this.invert;
    }

    public void setInvert(boolean on) {
        this.invert = on;
    }

    public boolean getMirror() {
        return this.mirror;
    }

    public void setMirror(boolean on) {
        this.mirror = on;
    }

    /**
     * Sets each flag listed below to false on the shared instance, so every holder of
     * getInstance() sees the change.
     */
    public void reset() {
        setBlur(false);
        setSparkle(false);
        setTint(false);
        setGrain(false);
        setOutline(false);
        setBloom(false);
        setFade(false);
        setWarmth(false);
        setSaturation(false);
        setContrast(false);
        setSharpen(false);
        setVignette(false);
        setInvert(false);
        setMirror(false);
    }

}
