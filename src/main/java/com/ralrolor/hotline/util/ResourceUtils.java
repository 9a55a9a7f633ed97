package com.ralrolor.hotline.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class ResourceUtils {

    /**
     * The resource a theme attribute points to, or 0 when the theme does not set the attribute.
     */
    public static int resolveAttributeResourceId(Context context, int attributeId) {
        TypedValue outValue = new TypedValue();
        if (context == null || !context.getTheme().resolveAttribute(attributeId, outValue, true)) {
            return 0;
        }
        return outValue.resourceId;
    }

    /**
     * The resource's full name, or its id when there is no such resource.
     */
    public static String getResourceName(Context context, int resourceId) {
        try {
            return context.getResources().getResourceName(resourceId);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(resourceId);
        }
    }
}
