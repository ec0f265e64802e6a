/*
 * Lists the bundled font asset paths in one shared list, filled when the interface is initialised.
 */
package com.Evtezo.CandyFaceFilters.model;

import java.util.ArrayList;

public interface FontPaths {
    /**
     * Interface fields are implicitly public static final, so the reference is fixed but the list
     * can still be changed; the order of the adds gives each font its index, starting at 0.
     */
    public ArrayList<String> fontPaths = new ArrayList<String>() {
        {
            add("fonts/HelveticaNeueLTStd-Lt.otf");
            add("fonts/Abel-Regular.ttf");
            add("fonts/ComicSansMS3.ttf");
            add("fonts/Constantia Bold Italic.ttf");
            add("fonts/CooperHewitt-Book.otf");
            add("fonts/DancingScript-Regular.ttf");
            add("fonts/Monotype Corsiva.ttf");
            add("fonts/GreatVibes-Regular.ttf");
            add("fonts/BebasNeue Regular.otf");
            add("fonts/Lobster_1.3.otf");
            add("fonts/Lucian Schoenschrift CAT.ttf");
            add("fonts/PoetsenOne-Regular.otf");
            add("fonts/Courgette-Regular.ttf");
        }


    };
}
