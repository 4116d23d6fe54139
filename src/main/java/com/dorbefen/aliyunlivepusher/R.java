package com.dorbefen.aliyunlivepusher;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int main = 2131361879;

        private layout() {
        }
    }

    public static final class id {
        public static final int container = 2131165310;

        private id() {
        }
    }
}
