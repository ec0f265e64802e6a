/*
 * Keeps one shared set of boolean flags for the whole process, reached through getInstance, each
 * with a plain setter and most with a getter. Every flag starts false and keeps its value until a
 * setter changes it or reset clears it. reset clears the fourteen open flags but leaves the two
 * pending flags as they are, so those are only cleared through their own setters. Because all
 * callers share this one object, a flag set on one screen is what any later reader sees.
 */
package com.Evtezo.CandyFaceFilters.model;

public class FlagSettings {

    /**
     * Created once when the class is initialised; every getInstance call returns this same object.
     */
    private static final FlagSettings INSTANCE = new FlagSettings();
    /**
     * Neither pending flag is touched by reset.
     */
    private boolean adjustPending;
    private boolean beautyOrBodyPending;
    /**
     * These fourteen open flags, from here to openBody, are each set to false by reset.
     */
    private boolean openBeauty;
    private boolean openBrush;
    private boolean openStickers;
    private boolean openCameraFilters;
    private boolean openEditor;
    private boolean openCamera;
    private boolean openMaleAbs;
    private boolean openFemaleAbs;
    private boolean openMakeup;
    private boolean openHairDye;
    private boolean openSlim;
    private boolean openAcne;
    private boolean openSexyFigure;
    private boolean openBody;

    /**
     * Private, so no code outside this class can make a second instance.
     */
    private FlagSettings() {
    }

    public static FlagSettings getInstance() {
        return INSTANCE;
    }

    public void setAdjustPending(boolean on) {
        this.adjustPending = on;
    }

    public boolean getAdjustPending() {
        return this.adjustPending;
    }

    public void setBeautyOrBodyPending(boolean on) {
        this.beautyOrBodyPending = on;
    }

    public boolean getBeautyOrBodyPending() {
        return this.beautyOrBodyPending;
    }

    public void setOpenBeauty(boolean on) {
        this.openBeauty = on;
    }

    public boolean getOpenBeauty() {
        return this.openBeauty;
    }

    public void setOpenBrush(boolean on) {
        this.openBrush = on;
    }

    public boolean getOpenBrush() {
        return this.openBrush;
    }

    public void setOpenStickers(boolean on) {
        this.openStickers = on;
    }

    public boolean getOpenStickers() {
        return this.openStickers;
    }

    public void setOpenCameraFilters(boolean on) {
        this.openCameraFilters = on;
    }

    public boolean getOpenCameraFilters() {
        return this.openCameraFilters;
    }

    public void setOpenEditor(boolean on) {
        this.openEditor = on;
    }

    public void setOpenCamera(boolean on) {
        this.openCamera = on;
    }

    public boolean getOpenMaleAbs() {
        return this.openMaleAbs;
    }

    public void setOpenMaleAbs(boolean on) {
        this.openMaleAbs = on;
    }

    public boolean getOpenFemaleAbs() {
        return openFemaleAbs;
    }

    public void setOpenFemaleAbs(boolean on) {
        this.openFemaleAbs = on;
    }

    public boolean getOpenMakeup() {
        return openMakeup;
    }

    public void setOpenMakeup(boolean on) {
        this.openMakeup = on;
    }

    public boolean getOpenHairDye() {
        return openHairDye;
    }

    public void setOpenHairDye(boolean on) {
        this.openHairDye = on;
    }

    public boolean getOpenSlim() {
        return openSlim;
    }

    public void setOpenSlim(boolean on) {
        this.openSlim = on;
    }

    public boolean getOpenAcne() {
        return this.openAcne;
    }

    public void setOpenAcne(boolean on) {
        this.openAcne = on;
    }

    public boolean getOpenSexyFigure() {
        return this.openSexyFigure;
    }

    public void setOpenSexyFigure(boolean on) {
        this.openSexyFigure = on;
    }

    public boolean getOpenBody() {
        return this.openBody;
    }

    public void setOpenBody(boolean on) {
        this.openBody = on;
    }

    /**
     * Each call writes only its own field, so the order has no effect; a new open flag is cleared
     * here only if a call for it is added.
     */
    public void reset() {
        setOpenBeauty(false);
        setOpenBrush(false);
        setOpenCameraFilters(false);
        setOpenCamera(false);
        setOpenStickers(false);
        setOpenEditor(false);
        setOpenAcne(false);
        setOpenSlim(false);
        setOpenHairDye(false);
        setOpenMakeup(false);
        setOpenFemaleAbs(false);
        setOpenMaleAbs(false);
        setOpenSexyFigure(false);
        setOpenBody(false);
    }

}
