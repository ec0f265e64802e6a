/*
 * Marker type for frame elements that can be saved with Java serialization.
 */
package com.Evtezo.CandyFaceFilters.model;

import java.io.Serializable;

public interface FilterElement extends Serializable {

}
