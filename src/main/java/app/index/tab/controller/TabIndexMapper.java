/*
 * Converts between two numberings of the home tabs by fixed swaps, leaving every other value
 * unchanged.
 */
package app.index.tab.controller;

/**
 * 首页 Tab 索引转换器
 */
public final class TabIndexMapper {

    public static final Companion Companion = new Companion();

    public TabIndexMapper() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * For example, 2 becomes 5, 3 becomes 2 and 4 becomes 3, while 0, 1 and 5 come back as
         * given.
         */
        public final int mapForward(int index) {
            switch (index) {
                case 2:
                    return 5;
                case 3:
                    return 2;
                case 4:
                    return 3;
                default:
                    return index;
            }
        }

        /**
         * Maps 5 to 2, 2 to 3 and 3 to 4, so mapBackward(mapForward(x)) returns x for 2, 3 and 4;
         * every other value passes through.
         */
        public final int mapBackward(int name) {
            switch (name) {
                case 5:
                    return 2;
                case 2:
                    return 3;
                case 3:
                    return 4;
                default:
                    return name;
            }
        }
    }
}
