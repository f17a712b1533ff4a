// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description, which is not
// served here. Written from the app's calls only: whether it is shown.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
