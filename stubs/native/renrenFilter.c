/*
 * Stand-in for librenrenFilter, the native warp library behind com.elverix.face.stretch.JNILibCurve.
 * initWarp copies a bitmap's pixels; each beginWarp/updateWarp/endWarp stroke warps the kept image:
 * side 0 pushes the pixels within `stretch` px of the begin point along (point - begin point), fading
 * out towards that radius; side 1 enlarges the picture around the point, within 2 * stretch px (0 = none).
 * endWarp keeps the stroke's result for the next stroke and returns the image as R,G,B,A bytes.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static int width, height;
static jint *image, *work;
static int side, stretch, beginX, beginY;

/* Bilinear sample of the kept image at (x, y), clamped to its edges. */
static jint sample(float x, float y) {
    if (x < 0) x = 0;
    if (y < 0) y = 0;
    if (x > width - 1) x = width - 1;
    if (y > height - 1) y = height - 1;
    int x0 = (int) x, y0 = (int) y;
    int x1 = x0 + 1 < width ? x0 + 1 : x0, y1 = y0 + 1 < height ? y0 + 1 : y0;
    float fx = x - x0, fy = y - y0;
    jint p00 = image[y0 * width + x0], p10 = image[y0 * width + x1];
    jint p01 = image[y1 * width + x0], p11 = image[y1 * width + x1];
    unsigned int out = 0;
    for (int shift = 0; shift < 32; shift += 8) {
        float top = ((p00 >> shift) & 0xff) * (1 - fx) + ((p10 >> shift) & 0xff) * fx;
        float bottom = ((p01 >> shift) & 0xff) * (1 - fx) + ((p11 >> shift) & 0xff) * fx;
        out |= ((unsigned int) (top * (1 - fy) + bottom * fy + .5f) & 0xffu) << shift;
    }
    return (jint) out;
}

/* Renders the current stroke, ending at (x, y), from the kept image into work. */
static void render(int x, int y) {
    memcpy(work, image, (size_t) width * height * sizeof(jint));
    float cx = side == 0 ? beginX : x, cy = side == 0 ? beginY : y;
    float radius = side == 0 ? stretch : 2.0f * stretch;
    float dx = x - beginX, dy = y - beginY;
    if (radius <= 0) return;
    float r2 = radius * radius, d2 = dx * dx + dy * dy;
    for (int py = (int) (cy - radius); py <= (int) (cy + radius); py++) {
        if (py < 0 || py >= height) continue;
        for (int px = (int) (cx - radius); px <= (int) (cx + radius); px++) {
            if (px < 0 || px >= width) continue;
            float ox = px - cx, oy = py - cy, o2 = ox * ox + oy * oy;
            if (o2 >= r2) continue;
            float sx, sy;
            if (side == 0) {
                /* Each pixel takes its colour from behind it along the push, less so towards the edge. */
                float f = (r2 - o2) / (r2 - o2 + d2);
                f *= f;
                sx = px - f * dx;
                sy = py - f * dy;
            } else {
                /* Pixels take their colour from closer to the centre: up to 2x at the centre. */
                float t = 1 - o2 / r2;
                float scale = 1 - .5f * t * t;
                sx = cx + ox * scale;
                sy = cy + oy * scale;
            }
            work[py * width + px] = sample(sx, sy);
        }
    }
}

JNIEXPORT void JNICALL Java_com_elverix_face_stretch_JNILibCurve_initWarp(JNIEnv *env, jobject self,
        jobject bitmap, jint w, jint h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID getPixels = (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V");
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bitmap, getPixels, pixels, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return;
    width = w;
    height = h;
    image = realloc(image, (size_t) w * h * sizeof(jint));
    work = realloc(work, (size_t) w * h * sizeof(jint));
    (*env)->GetIntArrayRegion(env, pixels, 0, w * h, image);
    (*env)->DeleteLocalRef(env, pixels);
}

JNIEXPORT void JNICALL Java_com_elverix_face_stretch_JNILibCurve_beginWarp(JNIEnv *env, jobject self,
        jint s, jint amount, jint x, jint y) {
    side = s;
    stretch = amount;
    beginX = x;
    beginY = y;
}

JNIEXPORT void JNICALL Java_com_elverix_face_stretch_JNILibCurve_updateWarp(JNIEnv *env, jobject self,
        jint x, jint y) {
    render(x, y);
}

JNIEXPORT jbyteArray JNICALL Java_com_elverix_face_stretch_JNILibCurve_endWarp(JNIEnv *env, jobject self,
        jint x, jint y) {
    render(x, y);
    jint *kept = image;
    image = work;
    work = kept;
    int n = width * height;
    jbyte *bytes = malloc((size_t) n * 4);
    for (int i = 0; i < n; i++) {
        jint p = image[i];
        bytes[i * 4] = (jbyte) (p >> 16);
        bytes[i * 4 + 1] = (jbyte) (p >> 8);
        bytes[i * 4 + 2] = (jbyte) p;
        bytes[i * 4 + 3] = (jbyte) (p >> 24);
    }
    jbyteArray out = (*env)->NewByteArray(env, n * 4);
    (*env)->SetByteArrayRegion(env, out, 0, n * 4, bytes);
    free(bytes);
    return out;
}
