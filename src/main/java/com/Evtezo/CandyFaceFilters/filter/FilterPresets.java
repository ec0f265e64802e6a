/*
 * Two fixed tables of FilterAdjustment entries: adjustments holds slider controls and filters
 * holds one-tap presets. The first adjustment is the special entry, whose script only arrives
 * through setScript. Every other adjustment has a format script and a default, minimum and
 * maximum, and buildCommand writes the current value into it. Each filter uses the four-argument
 * constructor, so its range is zero and buildCommand returns its script unchanged. "None" has an
 * empty script and yields an empty command.
 */
package com.Evtezo.CandyFaceFilters.filter;

import com.Evtezo.CandyFaceFilters.R;

/**
 * The arrays are static and final, but their entries are mutable. A currentValue or script set on
 * one entry is seen by every user of the table. Every entry in filters passes false, so each has
 * enabled set to false.
 */
public class FilterPresets {

    public final static FilterAdjustment[] adjustments = {
            new FilterAdjustment(R.drawable.filter, "Filters", true),
            new FilterAdjustment(R.drawable.softness, "Softness", "@beautify bilateral %f 3.5 2", -100, -100, 100),
            new FilterAdjustment(R.drawable.sharpness, "Sharp", "@adjust sharpen %f 1", 0, 0, 10),
            new FilterAdjustment(R.drawable.shadow, "Shadow", "@adjust shadowhighlight %f 0", 0, -200, 100),
            new FilterAdjustment(R.drawable.highlight, "Highlight", "@adjust shadowhighlight 0 %f", 0, -100, 200),
            new FilterAdjustment(R.drawable.dehaze, "Dehaze", "@adjust level 0 1 %f", 1, 0.1f, 3),
            new FilterAdjustment(R.drawable.vignette, "Vignette", "@vignette %1$f %2$f", 1, 0.3f, 1),
            new FilterAdjustment(R.drawable.temprature, "Temp", "@adjust colorbalance 0 0 %f", 0, -0.3f, 0.3f),
            new FilterAdjustment(R.drawable.tint, "Tint", "@adjust colorbalance 0 %f 0", 0, -0.3f, 0.3f),
            new FilterAdjustment(R.drawable.brightness, "Brightness", "@adjust brightness %f", 0, -0.5f, 0.5f),
            new FilterAdjustment(R.drawable.contrast, "Contrast", "@adjust contrast %f", 1, 1, 2),
            new FilterAdjustment(R.drawable.saturation, "Saturation", "@adjust saturation %f", 1, 0, 2),
            new FilterAdjustment(R.drawable.exposure, "Exposure", "@adjust exposure %f", 0, -1, 1),
    };

    //Category- > Filters
    public final static FilterAdjustment[] filters = {
            new FilterAdjustment(R.drawable.filter0, "None", "", false),
            new FilterAdjustment(R.drawable.filter1, "Violet",
                    "@vigblend mix 10 10 30 255 91 0 1.0 0.5 0.5 3 " +

                            "@curve R(0, 31)(35, 75)(81, 139)(109, 174)(148, 207)(255, 255)G(0, 24)(59, 88)(105, 146)(130," +
                            " 171)(145, 187)(180, 214)(255, 255)B(0, 96)(63, 130)(103, 157)(169, 194)(255, 255)", false),
            new FilterAdjustment(R.drawable.filter2, "Due", "@curve R(0, 4)(255, 244)G(0, 0)(255, 255)B(0, 84)(255, 194)", false),
            new FilterAdjustment(R.drawable.filter3, "Morning", "@adjust lut filters/Toothsome.png", false),
            new FilterAdjustment(R.drawable.filter4, "Luscious", "@adjust lut filters/Monuments.png", false),
            new FilterAdjustment(R.drawable.filter5, "Monuments", "@adjust lut filters/Luscious.png", false),
            new FilterAdjustment(R.drawable.filter6, "Folger", "@adjust lut filters/filter20_folger.jpg", false),
            new FilterAdjustment(R.drawable.filter7, "Boom", "@adjust saturation 0 " +

                    "@curve R(9, 13)(37, 13)(63, 23)(81, 43)(91, 58)(103, 103)(159, 239)(252, 242)" +
                    "G(3, 20)(29, 20)(56, 19)(77, 37)(107, 108)(126, 184)(137, 217)(150, 248)(182, 284)(255, 255)" +
                    "B(45, 17)(78, 51)(96, 103)(131, 202)(255, 255)", false),
            new FilterAdjustment(R.drawable.filter8, "Hidden", "@adjust lut filters/filter4_hidden.jpg", false),
            new FilterAdjustment(R.drawable.filter9, "Gloaming", "@adjust lut filters/Gloaming.png", false),
            new FilterAdjustment(R.drawable.filter10, "Sweet", "@curve R(0, 0)(69, 93)(126, 160)(210, 232)(255, 255)" +
                    "G(0, 0)(36, 47)(135, 169)(250, 254)" +
                    "B(0, 0)(28, 30)(107, 137)(147, 206)(255, 255)", false),
            new FilterAdjustment(R.drawable.filter11, "Hue", "@adjust hsv -0.7 0.5 -0.7 -0.7 -0.7 0.5 " +
                    "@pixblend ol 0.07059 0.60391 0.57254 1 25", false),
            new FilterAdjustment(R.drawable.filter12, "Classic", "@adjust lut filters/f01.webp", false),
            new FilterAdjustment(R.drawable.filter13, "Ancient", "@adjust lut filters/p12.webp", false),
            new FilterAdjustment(R.drawable.filter14, "Memories", "@adjust lut filters/Demureness.png", false),
            new FilterAdjustment(R.drawable.filter15, "Demureness", "@adjust lut filters/Spacious.png", false),
            new FilterAdjustment(R.drawable.filter16, "Sunshine", "@curve R(4, 35)(65, 82)(117, 148)(153, 208)(206, 255)" +
                    "G(13, 5)(74, 78)(109, 144)(156, 201)(250, 250)" +
                    "B(6, 37)(93, 104)(163, 184)(238, 222)(255, 237)" +
                    " @adjust hsv -0.2 -0.2 -0.44 -0.2 -0.2 -0.2", false),
            new FilterAdjustment(R.drawable.filter17, "Eve", "@curve R(33, 0)(70, 32)(146, 143)(185, 204)(255, 255)" +
                    "G(22, 0)(103, 71)(189, 219)(255, 252)" +
                    "B(10, 0)(54, 29)(93, 66)(205, 220)(255, 255)", false),
            new FilterAdjustment(R.drawable.filter18, "Simple", "@adjust lut filters/f04.webp", false),
            new FilterAdjustment(R.drawable.filter19, "Tone", "@adjust lut filters/f08.webp", false),
            new FilterAdjustment(R.drawable.filter20, "Mj", "@adjust lut filters/f09.webp", false),
            new FilterAdjustment(R.drawable.filter21, "Spacious", "@adjust lut filters/Memories.png", false),
            new FilterAdjustment(R.drawable.filter22, "Black & White", "@adjust lut filters/f16.webp", false),

            new FilterAdjustment(R.drawable.filter23, "Noon",
                    "@adjust hsv -0.4 -0.64 -1.0 -0.4 -0.88 -0.88 " +
                            "@curve R(0, 0)(119, 160)(255, 255)" +
                            "G(0, 0)(83, 65)(163, 170)(255, 255)" +
                            "B(0, 0)(147, 131)(255, 255)", false),

            new FilterAdjustment(R.drawable.filter24, "Glory", "@curve R(5, 8)(36, 51)(115, 145)(201, 220)(255, 255)" +
                    "G(6, 9)(67, 83)(169, 190)(255, 255)" +
                    "B(3, 3)(55, 60)(177, 190)(255, 255)", false),
            new FilterAdjustment(R.drawable.filter25, "Glam", "@curve R(4, 4)(38, 38)(146, 146)(201, 202)(255, 255)" +
                    "G(0, 0)(80, 74)(192, 187)(255, 255)" +
                    "B(0, 0)(58, 58)(183, 184)(255, 255)", false),
            new FilterAdjustment(R.drawable.filter26, "State", "@adjust lut filters/filter32_zed.jpg", false),
            new FilterAdjustment(R.drawable.filter27, "Skinny", "@adjust lut filters/p03.webp", false),
            new FilterAdjustment(R.drawable.filter28, "Gold", "@adjust lut filters/Butterfly.png", false),
            new FilterAdjustment(R.drawable.filter29, "White", "@adjust lut filters/Cold.png", false),
            new FilterAdjustment(R.drawable.filter30, "Beauty", "@beautify face 1 480 640", false),

            new FilterAdjustment(R.drawable.filter31, "Sunset", "@adjust lut filters/f02.webp", false),
            new FilterAdjustment(R.drawable.filter32, "Warm", "@adjust lut filters/f03.webp", false),
            new FilterAdjustment(R.drawable.filter33, "Shade", "@adjust lut filters/f06.webp", false),
            new FilterAdjustment(R.drawable.filter34, "Golden", "@adjust lut filters/Golden.png", false),
            new FilterAdjustment(R.drawable.filter35, "Old Times", "@curve R(0, 0)(117, 95)(155, 171)(179, 225)(255, 255)" +
                    "G(0, 0)(94, 66)(155, 176)(255, 255)" +
                    "B(0, 0)(48, 59)(141, 130)(255, 224)", false),
            new FilterAdjustment(R.drawable.filter36, "Shine", "@curve R(2, 2)(16, 30)(72, 112)(135, 185)(252, 255)" +
                    "G(2, 1)(30, 42)(55, 84)(157, 207)(238, 249)" +
                    "B(1, 0)(26, 17)(67, 106)(114, 165)(231, 250)", false),
            new FilterAdjustment(R.drawable.filter37, "Rainbow", "@krblend screen filters/color1-screen.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter38, "Tri Color", "@krblend mix filters/color2-mix.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter39, "Color Tile", "@krblend hardlight filters/color9-hardlight.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter40, "Grunge", "@krblend linearburn filters/grunge1-linearburn.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter41, "Old book", "@krblend mix filters/grunge2-mix.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter42, "Paint", "@krblend vividlight filters/grunge9-vividlight.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter43, "Galaxy", "@krblend mix filters/overlay2-mix.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter44, "Stars", "@krblend screen filters/overlay5-screen.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter45, "Bubbles", "@krblend hardlight filters/overlay-hardlight.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter46, "Hearts", "@krblend overlay filters/overlay6-overlay.jpg 50f", false),
            new FilterAdjustment(R.drawable.filter47, "Confetti", "@krblend overlay filters/confetti1.png 100f", false),
            new FilterAdjustment(R.drawable.filter48, "Wrapper", "@blend overlay filters/confetti2.png 100f", false),
            new FilterAdjustment(R.drawable.filter49, "Gliters", "@blend overlay filters/gliter.png 100f", false),
            new FilterAdjustment(R.drawable.filter50, "Petals", "@blend overlay filters/featherflower.png 100f", false),
            new FilterAdjustment(R.drawable.filter51, "Rosy pink", "@blend overlay filters/featherflower1.png 100f", false),
            new FilterAdjustment(R.drawable.filter52, "Flower", "@krblend overlay filters/flower.png 100f", false),
            new FilterAdjustment(R.drawable.filter53, "Wings", "@blend overlay filters/wings.png 100f", false),
            new FilterAdjustment(R.drawable.filter54, "Bubble", "@krblend hardlight filters/bubble.png 50f", false),
            new FilterAdjustment(R.drawable.filter55, "Water", "@krblend mix filters/bubble1.png 70f", false),
            new FilterAdjustment(R.drawable.filter56, "Party", "@krblend mix filters/bubble3.png 100f", false),
            new FilterAdjustment(R.drawable.filter57, "Lost", "@krblend mix filters/bubble4.png 100f", false),
            new FilterAdjustment(R.drawable.filter58, "Lost", "@krblend mix filters/bubble5.png 100f", false),
            new FilterAdjustment(R.drawable.filter59, "Spring", "@blend mix filters/flower1.png 80f", false),
            new FilterAdjustment(R.drawable.filter60, "Polygon", "@krblend mix filters/polygon.png 70f", false),
            new FilterAdjustment(R.drawable.filter61, "Sky", "@krblend mix filters/sky.png 100f", false),

    };
}
