package com.bribevan.loadmore.adapter;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int wrapper_adapter_list_footer = 2131493203;

        private layout() {
        }
    }

    public static final class id {
        public static final int wrapper_adapter_id_item_msg_tv = 2131297732;
        public static final int wrapper_adapter_id_item_pb = 2131297733;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820608;
        public static final int adapter_click_load_more = 2131820575;
        public static final int adapter_load_completed = 2131820576;
        public static final int adapter_load_more_fail = 2131820577;
        public static final int adapter_no_more_message = 2131820578;

        private string() {
        }
    }
}
