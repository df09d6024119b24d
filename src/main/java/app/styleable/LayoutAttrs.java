/*
 * Reads four styled attributes into public fields, matching each raw styleable index directly
 * instead of through a map. Index 2 and any other unmatched index are ignored, and parsed marks
 * that reading took place.
 */
package app.styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class LayoutAttrs {
   public boolean parsed = false;
   public int mode = 0;
   public int maxLines = 0;
   public float scale = 1.0F;
   public float cornerRadius = Float.NaN;

   public final void parseAttributes(Context context, AttributeSet attrs) {
      TypedArray attrArray = context.obtainStyledAttributes(attrs, StyleableIds.propertySetAttrs);
      this.parsed = true;
      int attrCount = attrArray.getIndexCount();

      for(int i = 0; i < attrCount; ++i) {
         int attrIndex = attrArray.getIndex(i);
         if (attrIndex == 1) {
            this.scale = attrArray.getFloat(attrIndex, this.scale);
         } else if (attrIndex == 0) {
            // the raw attribute value is an index into the mode table
            this.mode = attrArray.getInt(attrIndex, this.mode);
            // This lookup throws ArrayIndexOutOfBoundsException when the raw value is negative or
            // past the end of MODE_VALUES.
            this.mode = AttributeUtils.MODE_VALUES[this.mode];
         } else if (attrIndex == 4) {
            this.maxLines = attrArray.getInt(attrIndex, this.maxLines);
         } else if (attrIndex == 3) {
            this.cornerRadius = attrArray.getFloat(attrIndex, this.cornerRadius);
         }
      }

      attrArray.recycle();
   }
}
