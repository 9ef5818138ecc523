package com.zalsatix.library.support;

public final class R {
    private R() {

    }

    public static final class color {
        public static int bluish_gray = 2131099756;
        public static int davys_gray = 2131100451;
        public static int light_blue = 2131100594;
        public static int pesian_blue = 2131101372;

        private color() {

        }
    }

    public static final class drawable {
        public static int img_intro_setting = 2131232409;
        public static int pos_bg = 2131233041;
        public static int reward_bg = 2131233115;
        public static int shape_common_1c1c1c_r_50 = 2131233224;
        public static int shape_common_392dc4_r_50 = 2131233225;
        public static int shape_common_transparent_r_50 = 2131233227;

        private drawable() {

        }
    }

    public static final class id {
        public static int bt_exit = 2131296802;
        public static int iv_maintenance_icon = 2131298498;
        public static int rl_root = 2131299652;
        public static int tv_copyright = 2131300195;
        public static int tv_desc = 2131300204;
        public static int tv_period = 2131300399;
        public static int tv_title = 2131300488;

        private id() {

        }
    }

    public static final class layout {
        public static int activity_maintenance = 2131492976;

        private layout() {

        }
    }

    public static final class string {
        public static int exit_application = 2131887277;
        public static int intro_copyright = 2131887519;
        public static int maintenance_description = 2131887872;
        public static int maintenance_title = 2131887873;

        private string() {

        }
    }
}
