/*
 * Turns the landmark points written into the public fields into positions for placing overlays.
 * Each compute method measures the straight-line eyeCenter-to-chin distance, then offsets from
 * eyeCenter: up for the top of the head, down for the bottom of the chin, or adds baseOffset for
 * the total. eyeCenter and chin must both be set before any compute call, because the getters
 * return the fields as they stand.
 */
package com.Evtezo.CandyFaceFilters.model;

import android.graphics.PointF;

public class FaceGeometry {
    public PointF topOfHead, bottomOfChin;
    public PointF eyeCenter, chin, rightEar, leftEar, forehead, mouth;
    float faceHeight;
    float baseOffset;
    float totalOffset;

    /**
     * Computes in double and narrows to float, so (0,0) to (3,4) gives 5.
     */
    private static float distance(float x1, float y1, float x2, float y2) {
        double x = x2 - x1;
        double y = y2 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Places the top of the head faceHeight above the eyes, at the chin's x. Eye (100,100) and
     * chin (100,180) give height 80 and top (100,20).
     */
    public PointF computeTopOfHead() {
        this.faceHeight = computeFaceHeight();

        float topY = getEyeCenter().y - faceHeight;

        this.topOfHead = new PointF(getChin().x, topY);

        return this.topOfHead;
    }

    /**
     * Reuses one PointF across calls, so a caller holding an earlier result sees it move. Eye
     * (100,100) and chin (130,140) give height 50 and point (100,150).
     */
    public PointF computeBottomOfChin() {
        if (this.bottomOfChin == null)
            this.bottomOfChin = new PointF();
        this.bottomOfChin.x = getEyeCenter().x;
        this.bottomOfChin.y = getEyeCenter().y + computeFaceHeight();

        return this.bottomOfChin;
    }

    public PointF getLeftEar() {
        return leftEar;
    }

    public PointF getRightEar() {
        return rightEar;
    }

    public PointF getChin() {
        return chin;
    }

    public PointF getForehead() {
        return forehead;
    }

    public PointF getMouth() {
        return mouth;
    }

    public PointF getEyeCenter() {

        return eyeCenter;
    }

    public float getBaseOffset() {
        return this.baseOffset;
    }

    public void setBaseOffset(float baseOffset) {
        this.baseOffset = baseOffset;
    }

    /**
     * baseOffset starts at 0, so the total equals face height unless it is set.
     */
    public float computeTotalOffset() {

        // Measures the distance afresh and neither reads nor updates faceHeight.
        this.totalOffset = distance(getEyeCenter().x, getEyeCenter().y, getChin().x, getChin().y) + getBaseOffset();

        return this.totalOffset;
    }

    public float computeFaceHeight() {
        this.faceHeight = distance(getEyeCenter().x, getEyeCenter().y, getChin().x, getChin().y);

        return this.faceHeight;
    }
}
