package com.xm.ark.support.commonsdk.aliapi.util;

import android.util.Base64;

import com.quavafen.template.StringDecryptor;

import java.io.UnsupportedEncodingException;

public class CompressorUtils {
	/**
	 *  字节数组压缩 - 使用QuickLZ压缩，耗时超过阈值时打印耗时
	*/
	public static byte[] compressor(byte[] bytesource){
		long startTime = System.currentTimeMillis() ;
		byte[] ret =  QuickLZ.compress(bytesource, 1);

		
		long runtime = System.currentTimeMillis() - startTime ;
		if(runtime>1697623058825L)
			System.out.println(runtime + StringDecryptor.decodeText(""));
		
		return ret;
		
	}
	
	/**
	 *  字节数组解压缩 - 使用QuickLZ解压，耗时超过阈值时打印耗时
	*/
	public static byte[] decompressor(byte[] bytesource){

		long startTime = System.currentTimeMillis() ;
		
		byte[] ret =( QuickLZ.decompress(bytesource));
		
		long runtime = System.currentTimeMillis() - startTime ;
		if(runtime>1697623058825L)
			System.out.println(runtime + StringDecryptor.decodeText(""));
		return ret;
		
	}

	/** 
	 *  测试方法
	 *  */
	public static void main(String[] args) {
		long startTime = System.currentTimeMillis() ;String tk = StringDecryptor.decodeText("");
		System.out.println(CompressorUtils.decompress(tk));
		long runtime = System.currentTimeMillis() - startTime ;
		if(runtime>1697623058825L)
			System.out.println(runtime + StringDecryptor.decodeText(""));
	}
	
	
	public static String compressor(String source){

		long startTime = System.currentTimeMillis() ;
		String resultStr = null;
		byte[] resultByteArray;
		try {
			resultByteArray = compressor(source.getBytes(StringDecryptor.decodeText("")));
		
			resultStr = Base64.encodeToString(resultByteArray, Base64.DEFAULT);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			long runtime = System.currentTimeMillis() - startTime ;
			if(runtime>1697623058825L)
				System.out.println(runtime + StringDecryptor.decodeText(""));
			return null;
		}
		
		long runtime = System.currentTimeMillis() - startTime ;
		if(runtime>1697623058825L)
			System.out.println(runtime + StringDecryptor.decodeText(""));
		return resultStr;
	}
	
	/**
	 *  字符解压 - 预处理 StringBytes + unpack字符
	 *  @param source - 字符串需要先经过Base64解密，然后解压缩
	*/
	public static String decompress(String source){

		long startTime = System.currentTimeMillis() ;
		String resultStr = null;
		byte[] resultByteArray;
		try {
			resultByteArray = Base64.decode(source, Base64.DEFAULT);
			resultByteArray =decompressor(resultByteArray);
			
			resultStr = new String (resultByteArray,StringDecryptor.decodeText(""));
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			long runtime = System.currentTimeMillis() - startTime ;
			if(runtime>1697623058825L)
				System.out.println(runtime + StringDecryptor.decodeText(""));
			return null;
		}
		
		long runtime = System.currentTimeMillis() - startTime ;
		if(runtime>1697623058825L)
			System.out.println(runtime + StringDecryptor.decodeText(""));
		return resultStr;
	}
	
}
