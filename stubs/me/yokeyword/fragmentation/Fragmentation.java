// Stand-in for Fragmentation's global config: the builder keeps the stack-view mode and debug flag.
package me.yokeyword.fragmentation;

public class Fragmentation {

    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation sInstance;
    private final int mode;
    private final boolean debug;

    private Fragmentation(FragmentationBuilder builder) {
        this.mode = builder.mode;
        this.debug = builder.debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static Fragmentation getDefault() {
        // Unlike the library, which creates the default instance under a lock, this check-then-set
        // runs unsynchronized.
        if (sInstance == null) sInstance = new Fragmentation(new FragmentationBuilder());
        return sInstance;
    }

    public int getMode() {
        return mode;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class FragmentationBuilder {
        private int mode = BUBBLE;
        private boolean debug;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
