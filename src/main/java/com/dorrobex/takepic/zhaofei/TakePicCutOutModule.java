/*
 * Lets script code open a capture-and-crop screen for an ID card side, a bank card, or a custom
 * mask, then returns the saved image path. Each entry point saves its own context, makes a fresh
 * output path in the shared filePath field, and starts CameraActivity with the output path, a
 * content type and an album flag. onActivityResult picks the saved context by request code and
 * answers with filePath, or with "cancel". The successPublic and errorPublic overloads build the
 * status JSON, and getRealPath with copy and substringAfter turns a mask path into a local File.
 */
package com.dorrobex.takepic.zhaofei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrobex.ocr.ui.camera.CameraActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TakePicCutOutModule extends UZModule {

	/**
	 * The three codes must stay distinct, because onActivityResult uses them alone to pick which
	 * saved context gets the answer.
	 */
	private static final int REQUEST_CODE_CAMERA = 102;
	private static final int REQUEST_CODE_BANKCARD = 111;
	private static final int REQUEST_CODE_GENERAL = 105;

	/**
	 * Only one path is kept: a newer launch overwrites it, and any earlier result then reports the
	 * newer path.
	 */
	private String filePath;
	private Context selfContext;

	/**
	 * Each entry point keeps its own context, because the result arrives later in
	 * onActivityResult.
	 */
	private UZModuleContext openIDCardCutContext;
	private UZModuleContext openCardCutContext;
	private UZModuleContext openCustomCutContext;

	public TakePicCutOutModule(UZWebView webView) {
		super(webView);
		selfContext = webView.getContext();
	}

	/**
	 * 身份证拍照裁剪/从相册选择裁剪
	 */
	public void jsmethod_openIDCardCut(UZModuleContext uzModuleContext) {
		openIDCardCutContext = uzModuleContext;
		// 是否为正面
		boolean isCardFront = uzModuleContext.optBoolean("isCardFront", true);
		// 是否有相册导入功能
		boolean isAlbumImport = uzModuleContext.optBoolean("isAlbumImport", true);
		//拼接出输出文件路径
		filePath = createOutputFilePath();
		// CameraActivity receives the output path, a contentType of "IDCardFront" or "IDCardBack"
		// chosen by isCardFront (default true), and the album flag.
		Intent intent = new Intent(selfContext, CameraActivity.class);
		intent.putExtra("outputFilePath", filePath);
		if (isCardFront) {
			intent.putExtra("contentType", "IDCardFront");
		} else {
			intent.putExtra("contentType", "IDCardBack");
		}
		intent.putExtra("isAlbumImport", isAlbumImport);
		startActivityForResult(intent, REQUEST_CODE_CAMERA);
	}

	/**
	 * 银行卡拍照裁剪/从相册选择裁剪
	 */
	public void jsmethod_openCardCut(UZModuleContext uzModuleContext) {
		openCardCutContext = uzModuleContext;
		filePath = createOutputFilePath();
		boolean isAlbumImport = uzModuleContext.optBoolean("isAlbumImport", true);
		Intent intent = new Intent(selfContext, CameraActivity.class);
		intent.putExtra("outputFilePath", filePath);
		intent.putExtra("contentType", "bankCard");
		intent.putExtra("isAlbumImport", isAlbumImport);
		startActivityForResult(intent, REQUEST_CODE_BANKCARD);
	}

	/**
	 * 自定义裁剪图片 可传入遮罩图片路径 返回参数：图片存储的本地地址
	 */
	public void jsmethod_openCustomCut(UZModuleContext uzModuleContext) {
		openCustomCutContext = uzModuleContext;
		filePath = createOutputFilePath();
		String pathTemp = uzModuleContext.optString("maskViewPath");
		//组装图片的标准路径
		String maskViewPath = UZUtility.makeRealPath(pathTemp, getWidgetInfo());
		// 是否有相册导入功能
		boolean isAlbumImport = uzModuleContext.optBoolean("isAlbumImport", true);
		Intent intent = new Intent(selfContext, CameraActivity.class);
		intent.putExtra("outputFilePath", filePath);
		File file = getRealPath(makeRealPath("fs://"), maskViewPath);
		if(file != null && file.exists()){
			intent.putExtra("contentType", "maskView");
			intent.putExtra("maskViewPath", file.getAbsolutePath());
		}else{
			intent.putExtra("contentType", "general");
		}
		intent.putExtra("isAlbumImport", isAlbumImport);
		startActivityForResult(intent, REQUEST_CODE_GENERAL);
	}

	// activity回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A RESULT_OK only answers the caller when the returned data carries contentType
		// "IDCardFront" or "IDCardBack"; any other OK result sends nothing. Any result that is not
		// OK sends "cancel".
		if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String contentType = data.getStringExtra("contentType");
				if (!TextUtils.isEmpty(contentType)) {
					if ("IDCardFront".equals(contentType)) {
						successPublic(openIDCardCutContext, "filePath", filePath);
					} else if ("IDCardBack".equals(contentType)) {
						successPublic(openIDCardCutContext, "filePath", filePath);
					}
				}
			}
		} else if (requestCode == REQUEST_CODE_CAMERA) {
			errorPublic(openIDCardCutContext, "cancel");
		}
		// Unlike the ID card branch, these branches ignore the returned data, so any RESULT_OK
		// reports filePath.
		if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
			successPublic(openCardCutContext, "filePath", filePath);
		} else if (requestCode == REQUEST_CODE_BANKCARD) {
			errorPublic(openCardCutContext, "cancel");
		}
		if(requestCode == REQUEST_CODE_GENERAL && resultCode == Activity.RESULT_OK){
			successPublic(openCustomCutContext, "filePath", filePath);
		} else if (requestCode == REQUEST_CODE_GENERAL) {
			errorPublic(openCustomCutContext, "cancel");
		}
	}

	/**
	 * 建立照片缓存文件夹，返回输出文件路径
	 */
	private String createOutputFilePath() {
		String rootPath = makeRealPath("cache://baiduocr");
		File root = new File(rootPath);
		if (root != null && root.exists() && root.isDirectory()) {
			for (File file : root.listFiles()) {
				file.delete();
			}
			root.delete();
		}
		root.mkdir();
		return makeRealPath("cache://baiduocr/" + new Date().getTime() + ".jpg");
	}

	/** ************************************************公用方法************************************************ */

	/** 成功的回调 **/
	public void successPublic(UZModuleContext moduleContext) {
		successPublic(moduleContext, true);
	}

	/** 成功的回调 **/
	public void successPublic(UZModuleContext moduleContext, boolean status) {
		// The reply is only {"status": status}. A null context builds it and then drops it.
		JSONObject ret = new JSONObject();
		try {
			ret.put("status", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (moduleContext != null) {
			moduleContext.success(ret, false);
		}
	}

	/** 成功的回调 **/
	public void successPublic(UZModuleContext moduleContext, String key1, Object value1) {
		successPublic(moduleContext, key1, value1, null, null);
	}

	/** 成功的回调 **/
	public void successPublic(UZModuleContext moduleContext, String key1, Object value1, String key2, Object value2) {
		// Each key is added only when it is non-empty. Example: ("filePath", p, null, null) gives
		// {"status":true,"filePath":p}.
		JSONObject ret = new JSONObject();
		try {
			ret.put("status", true);
			if (!TextUtils.isEmpty(key1)) {
				ret.put(key1, value1);
			}
			if (!TextUtils.isEmpty(key2)) {
				ret.put(key2, value2);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (moduleContext != null) {
			moduleContext.success(ret, false);
		}
	}

	/** 成功的回调 **/
	public void successPublic(UZModuleContext moduleContext, String evenType) {
		// The evenType overloads add an "evenType" key next to status. They all pass false to
		// success, except the jsFlag variant, which lets the caller choose that argument.
		successPublic(moduleContext, evenType, null, null);
	}

	/** 成功的回调 **/
	public void successPublic(UZModuleContext moduleContext, String evenType, String key1, Object value1) {
		JSONObject ret = new JSONObject();
		try {
			ret.put("status", true);
			ret.put("evenType", evenType);
			if (!TextUtils.isEmpty(key1)) {
				ret.put(key1, value1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (moduleContext != null) {
			moduleContext.success(ret, false);
		}
	}

	/** 成功的回调 常连接的回调 **/
	public void successPublic(UZModuleContext moduleContext, String evenType, boolean jsFlag) {
		JSONObject ret = new JSONObject();
		try {
			ret.put("status", true);
			ret.put("evenType", evenType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (moduleContext != null) {
			moduleContext.success(ret, jsFlag);
		}
	}

	/** 失败的回调 **/
	public void errorPublic(UZModuleContext moduleContext, String message) {
		// The failure reply is split into two objects: ret carries status false, and err carries
		// msg. The other overload also adds a numeric code to err.
		JSONObject ret = new JSONObject();
		JSONObject err = new JSONObject();
		try {
			ret.put("status", false);
			err.put("msg", message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (moduleContext != null) {
			moduleContext.error(ret, err, false);
		}
	}

	/** 失败的回调 **/
	public void errorPublic(UZModuleContext moduleContext, int errcode, String message) {
		JSONObject ret = new JSONObject();
		JSONObject err = new JSONObject();
		try {
			ret.put("status", false);
			err.put("code", errcode);
			err.put("msg", message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (moduleContext != null) {
			moduleContext.error(ret, err, false);
		}
	}

	@SuppressLint("DefaultLocale")
	public File getRealPath(String rootDir, String path) {
		File file = null;
		if (!TextUtils.isEmpty(path)) {
			if (path.contains("android_asset")) {
				int lastSeparator = path.lastIndexOf('/');
				String last = path.substring(lastSeparator + 1, path.length()).toLowerCase();
				file = new File(rootDir, last);
				if (!file.exists()) {
					try {
						InputStream data = UZUtility.guessInputStream(path);
						if (data != null) {
							this.copy(data, file);
						}
					} catch (Exception e) {
						file = null;
					}
				}
			} else if (path.contains("file://")) {
				file = new File(substringAfter(path, "file://"));
			} else {
				file = new File(path);
			}
		}
		return file;
	}

	/**
	 * The data is streamed in 1024-byte chunks. The nested finally blocks close the input and then
	 * the output, even when reading or the first close throws.
	 */
	private void copy(InputStream data, File output) throws Exception {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(output);
			if (!output.exists()) {
				output.createNewFile();
			}
			int read;
			byte[] buff = new byte[1024];
			while ((read = data.read(buff)) != -1) {
				fos.write(buff, 0, read);
			}
		} finally {
			try {
				if (data != null) {
					data.close();
				}
			} finally {
				if (fos != null) {
					fos.close();
				}
			}
		}
	}

	public static boolean isEmpty(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}

	/**
	 * Returns the text after the first match of the separator. Example: ("a=b=c", "=") gives
	 * "b=c". A null or empty str is returned unchanged. A null separator, or one not found, gives
	 * "".
	 */
	public static String substringAfter(String str, String separator) {
		if (isEmpty(str)) {
			return str;
		}
		if (separator == null) {
			return "";
		}
		int pos = str.indexOf(separator);
		if (pos == -1) {
			return "";
		}
		return str.substring(pos + separator.length());
	}

}
