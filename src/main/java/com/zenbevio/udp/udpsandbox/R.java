package com.zenbevio.udp.udpsandbox;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int unity_white_logo = 0x7f070180;

        private drawable() {}
    }

    public static final class id {
        public static final int emailText = 0x7f08007c;
        public static final int loginButton = 0x7f0800bb;
        public static final int passwordText = 0x7f080115;

        private id() {}
    }

    public static final class layout {
        public static final int udp_login_activity = 0x7f0b00aa;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0e001d;
        public static final int email = 0x7f0e0036;
        public static final int login = 0x7f0e0049;
        public static final int password = 0x7f0e005b;

        private string() {}
    }
}
