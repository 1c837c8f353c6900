package com.dorrobex.takepic.zhaofei;

public final class R {
	public static final class attr {
		public static final int centerViewCut = 0x7f01000a;
		public static final int contentViewCut = 0x7f010009;
		public static final int leftDownViewCut = 0x7f01000b;
		public static final int rightUpViewCut = 0x7f01000c;
	}
	public static final class dimen {
		public static final int cut_camera_bottom_margin = 0x7f07000b;
		public static final int cut_camera_left_margin = 0x7f07000c;
		public static final int cut_camera_right_margin = 0x7f07000d;
		public static final int cut_camera_top_margin = 0x7f07000e;
	}
	public static final class drawable {
		public static final int cut_bd_ocr_cancel = 0x7f020000;
		public static final int cut_bd_ocr_close = 0x7f020001;
		public static final int cut_bd_ocr_confirm = 0x7f020002;
		public static final int cut_bd_ocr_gallery = 0x7f020003;
		public static final int cut_bd_ocr_hint_align_bank_card = 0x7f020004;
		public static final int cut_bd_ocr_hint_align_id_card = 0x7f020005;
		public static final int cut_bd_ocr_hint_align_id_card_back = 0x7f020006;
		public static final int cut_bd_ocr_id_card_locator_back = 0x7f020007;
		public static final int cut_bd_ocr_id_card_locator_front = 0x7f020008;
		public static final int cut_bd_ocr_light_off = 0x7f020009;
		public static final int cut_bd_ocr_light_on = 0x7f02000a;
		public static final int cut_bd_ocr_passport_locator = 0x7f02000b;
		public static final int cut_bd_ocr_reset = 0x7f02000c;
		public static final int cut_bd_ocr_rotate = 0x7f02000d;
		public static final int cut_bd_ocr_round_corner = 0x7f02000e;
		public static final int cut_bd_ocr_take_photo_highlight = 0x7f02000f;
		public static final int cut_bd_ocr_take_photo_normal = 0x7f020010;
		public static final int cut_bd_ocr_take_photo_selector = 0x7f020011;
	}
	public static final class id {
		public static final int album_button = 0x7f0a0028;
		public static final int camera_view = 0x7f0a0027;
		public static final int cancel_button = 0x7f0a0020;
		public static final int confirm_button = 0x7f0a0021;
		public static final int confirm_result_container = 0x7f0a001e;
		public static final int crop_container = 0x7f0a001d;
		public static final int crop_mask_view = 0x7f0a0026;
		public static final int crop_view = 0x7f0a0024;
		public static final int crop_view_container = 0x7f0a0022;
		public static final int display_image_view = 0x7f0a001f;
		public static final int light_button = 0x7f0a002a;
		public static final int overlay_view = 0x7f0a0025;
		public static final int rotate_button = 0x7f0a0023;
		public static final int take_photo_button = 0x7f0a0029;
		public static final int take_picture_container = 0x7f0a001c;
	}
	public static final class layout {
		public static final int cut_bd_ocr_activity_camera = 0x7f030005;
		public static final int cut_bd_ocr_confirm_result = 0x7f030006;
		public static final int cut_bd_ocr_crop = 0x7f030007;
		public static final int cut_bd_ocr_take_picture = 0x7f030008;
	}
	public static final class string {
		public static final int app_name = 0x7f050012;
	}
	public static final class styleable {
		public static final int[] OCRCameraLayoutCut = { 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
		public static final int OCRCameraLayoutCut_centerViewCut = 1;
		public static final int OCRCameraLayoutCut_contentViewCut = 0;
		public static final int OCRCameraLayoutCut_leftDownViewCut = 2;
		public static final int OCRCameraLayoutCut_rightUpViewCut = 3;
	}
}
