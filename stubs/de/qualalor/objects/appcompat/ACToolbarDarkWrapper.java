// Stand-in for the app compiler's AppCompat library: the toolbar for dark themes (same members as the light one).
package de.qualalor.objects.appcompat;

public class ACToolbarDarkWrapper extends ACToolbarLightWrapper {
}
