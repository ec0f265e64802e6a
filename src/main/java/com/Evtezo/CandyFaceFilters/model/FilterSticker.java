/*
 * Describes one face sticker as a drawable resource id plus where and how large to draw it, and
 * holds the fixed sticker catalog as a static array of thirteen FilterGroup entries. Each group
 * gets a display label, an icon drawable that is always one of its own stickers, a 0 passed in
 * every entry, and a resizable ArrayList of stickers built with the three-argument constructor.
 * The whole catalog is created once, in declaration order, when the class is first initialized.
 */
package com.Evtezo.CandyFaceFilters.model;

import com.Evtezo.CandyFaceFilters.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serializable, so instances can go through Java serialization. The fields are an int, a float and
 * two enums, and enums are written by constant name, so renaming a Placement or Alignment constant
 * stops older serialized stickers from being read back. The static catalog is never part of a
 * serialized sticker, because static fields are not serialized.
 */
public class FilterSticker implements Serializable {
    /**
     * Generated R.drawable id of the image to draw. In the catalog a group's icon id always equals
     * one of its stickers' ids; for example Crown uses crown5, its fifth entry, and Snappy uses
     * snappy14.
     */
    public int resourceId;
    /**
     * The constructor overwrites this default with its argument. In the catalog, Mask and Snappy
     * use head throughout, Beard uses onNeck for all but its first sticker, Birthday mixes head,
     * onBothEyes, mostache, face, onNeck and none, and every other group uses none.
     */
    public Placement placement = Placement.none;// Where to Place the sticker
    /**
     * Stored exactly as passed, with no range check or unit conversion in this class. In the
     * catalog only mask1 and mask2 pass 50; every other sticker passes 0, so 0 is by far the most
     * common value a reader sees.
     */
    public float scale;
    /**
     * No constructor parameter sets this, so every catalog sticker keeps none; changing it means
     * writing the public field after construction.
     */
    public Alignment alignment = Alignment.none; // If the sticker in placed in the center, bottom of mid or top.


    /**
     * Takes the three per-sticker values the catalog uses; alignment stays at its initializer.
     * Example: new FilterSticker(R.drawable.mask1, Placement.head, 50) yields resourceId mask1,
     * placement head, scale 50 and alignment none.
     */
    public FilterSticker(int resourceId, Placement placement, float scale) {
        this.resourceId = resourceId;
        // There is no null check, so passing null replaces the none default with null, and a
        // switch over a null enum throws NullPointerException.
        this.placement = placement;
        this.scale = scale;
    }

    /**
     * Five constants in this order. The catalog uses none of center, bottom, mid or top, so every
     * catalog sticker stays at none. New constants can be added without breaking serialized
     * stickers, because enums serialize by name.
     */
    public enum Alignment {center, bottom, mid, top, none}

    /**
     * Eleven anchor kinds, with none as the neutral default. The catalog uses head, onBothEyes,
     * mostache, face, onNeck and none; nose, tongue, checks, overEyesAndNose and lips appear in no
     * catalog entry. Use the constant names exactly as written, because enums serialize by name
     * and renaming one breaks reading stickers saved under the old name.
     */
    public enum Placement {head, nose, tongue, onBothEyes, checks, face, overEyesAndNose, onNeck, mostache, lips, none}


    /**
     * Public, static and not final, so any code can reassign this array or replace its elements,
     * and the array is one object shared by every reader. The array index is the numbered group
     * comment minus one: filters[0] is Mask, filters[3] is Sunglasses with 35 stickers (sunglass1
     * to 15, then psunglass1 to 20), filters[4] is Beard with 14, filters[8] Earrings and
     * filters[9] Love have 20 each, and the other nine groups have 15 each.
     */
    public static FilterGroup[] filters = {

            //1
            new FilterGroup("Mask", R.drawable.mask13, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.mask1, FilterSticker.Placement.head, 50),
                    new FilterSticker(R.drawable.mask2, FilterSticker.Placement.head, 50),
                    new FilterSticker(R.drawable.mask3, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask4, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask5, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask6, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask7, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask8, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask9, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask10, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask11, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask12, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask13, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask14, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.mask15, FilterSticker.Placement.head, 0)


            ))),

            //2
            new FilterGroup("Snappy", R.drawable.snappy14, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.snappy1, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy2, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy3, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy4, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy5, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy6, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy7, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy8, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy9, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy10, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy11, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy12, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy13, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy14, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.snappy15, FilterSticker.Placement.head, 0)

            ))),

            //3
            new FilterGroup("Lips", R.drawable.lips1, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.lips1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lips15, FilterSticker.Placement.none, 0)


            ))),

            //4
            new FilterGroup("Sunglasses", R.drawable.sunglass1, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.sunglass1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.sunglass15, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass15, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass16, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass17, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass18, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass19, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.psunglass20, FilterSticker.Placement.none, 0)

            ))),

            //5
            new FilterGroup("Beard", R.drawable.beared13, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.beared1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.beared2, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared3, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared4, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared5, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared6, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared7, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared8, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared9, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared10, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared11, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared12, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared13, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.beared15, FilterSticker.Placement.onNeck, 0)

            ))),


            //6
            new FilterGroup("Wig", R.drawable.wig1, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.wig1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.wig15, FilterSticker.Placement.none, 0)

            ))),

            //7
            new FilterGroup("Hair", R.drawable.hair11, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.hair1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.hair15, FilterSticker.Placement.none, 0)

            ))),

            //8
            new FilterGroup("Birthday", R.drawable.birthday1, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.birthday1, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.birthday2, FilterSticker.Placement.onBothEyes, 0),
                    new FilterSticker(R.drawable.birthday3, FilterSticker.Placement.mostache, 0),
                    new FilterSticker(R.drawable.birthday4, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.birthday5, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.birthday6, FilterSticker.Placement.head, 0),
                    new FilterSticker(R.drawable.birthday7, FilterSticker.Placement.onBothEyes, 0),
                    new FilterSticker(R.drawable.birthday8, FilterSticker.Placement.face, 0),
                    new FilterSticker(R.drawable.birthday9, FilterSticker.Placement.mostache, 0),
                    new FilterSticker(R.drawable.birthday10, FilterSticker.Placement.face, 0),
                    new FilterSticker(R.drawable.birthday11, FilterSticker.Placement.onBothEyes, 0),
                    new FilterSticker(R.drawable.birthday12, FilterSticker.Placement.onBothEyes, 0),
                    new FilterSticker(R.drawable.birthday13, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.birthday14, FilterSticker.Placement.onNeck, 0),
                    new FilterSticker(R.drawable.birthday15, FilterSticker.Placement.none, 0)

            ))),

            //9
            new FilterGroup("Earrings", R.drawable.earring3, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.earring1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring15, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring16, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring17, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring18, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring19, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.earring20, FilterSticker.Placement.none, 0)

            ))),

            //10
            new FilterGroup("Love", R.drawable.love1, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.love1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love15, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love16, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love17, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love18, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love19, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.love20, FilterSticker.Placement.none, 0)

            ))),

            //11
            new FilterGroup("Lol", R.drawable.lol1, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.lol1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.lol15, FilterSticker.Placement.none, 0)

            ))),

            //12
            new FilterGroup("Crown", R.drawable.crown5, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.crown1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.crown15, FilterSticker.Placement.none, 0)

            ))),


            //13
            new FilterGroup("XOXO", R.drawable.xoxo1, 0, new ArrayList<>(Arrays.asList(
                    new FilterSticker(R.drawable.xoxo1, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo2, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo3, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo4, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo5, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo6, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo7, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo8, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo9, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo10, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo11, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo12, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo13, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo14, FilterSticker.Placement.none, 0),
                    new FilterSticker(R.drawable.xoxo15, FilterSticker.Placement.none, 0)

            )))


    };


}
