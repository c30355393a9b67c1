// Stand-in for the app compiler's material drawer library: a type the app only constructs.
package com.maximussoft.msmaterialdrawer;

public class MSMaterialDrawer {
}
