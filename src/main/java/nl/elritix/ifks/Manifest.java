/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package nl.elritix.ifks;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "nl.elritix.ifks.permission.C2D_MESSAGE";
    }
}
