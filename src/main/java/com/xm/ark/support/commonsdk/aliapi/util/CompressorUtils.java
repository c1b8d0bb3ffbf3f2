/*
 * Converts strings to and from Base64 text of QuickLZ-compressed bytes, with byte-level wrappers
 * underneath. A string is encoded with a charset name from StringDecryptor.decodeText, compressed,
 * then Base64-encoded; decompress undoes these steps in reverse order.
 */
package com.xm.ark.support.commonsdk.aliapi.util;

import android.util.Base64;

import com.quavafen.template.StringDecryptor;

import java.io.UnsupportedEncodingException;

public class CompressorUtils {
	/**
	 *  字节数组压缩 - 使用QuickLZ压缩
	*/
	public static byte[] compressor(byte[] bytesource){
		return QuickLZ.compress(bytesource, 1);
		
	}
	
	/**
	 *  字节数组解压缩 - 使用QuickLZ解压
	*/
	public static byte[] decompressor(byte[] bytesource){
		return QuickLZ.decompress(bytesource);
		
	}

	/** 
	 *  测试方法
	 *  */
	public static void main(String[] args) {
		String tk = StringDecryptor.decodeText("");
		System.out.println(CompressorUtils.decompress(tk));
	}
	
	
	public static String compressor(String source){

		String resultStr = null;
		byte[] resultByteArray;
		try {
			// The charset here must match the one decompress uses, or the round trip yields
			// garbled text.
			resultByteArray = compressor(source.getBytes(StringDecryptor.decodeText("")));
		
			// DEFAULT inserts line breaks in long output; Base64.decode in decompress accepts
			// them.
			resultStr = Base64.encodeToString(resultByteArray, Base64.DEFAULT);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// An unsupported charset yields null instead of throwing, so callers must check for
			// null.
			return null;
		}
		
		return resultStr;
	}
	
	/**
	 *  字符解压 - 预处理 StringBytes + unpack字符
	 *  @param source - 字符串需要先经过Base64解密，然后解压缩
	*/
	public static String decompress(String source){

		String resultStr = null;
		byte[] resultByteArray;
		try {
			resultByteArray = Base64.decode(source, Base64.DEFAULT);
			// Decompression runs on the Base64-decoded bytes, not on the raw input.
			resultByteArray =decompressor(resultByteArray);
			
			resultStr = new String (resultByteArray,StringDecryptor.decodeText(""));
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		
		return resultStr;
	}
	
}
