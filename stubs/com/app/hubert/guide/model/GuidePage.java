// Stand-in for NewbieGuide's GuidePage: the highlights shown together on one guide page.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, RelativeGuide relativeGuide) {
        return addHighLight(view, shape, 0, relativeGuide);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding, RelativeGuide relativeGuide) {
        if (view != null) highLights.add(new HighLight(view, shape, padding, relativeGuide));
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }
}
