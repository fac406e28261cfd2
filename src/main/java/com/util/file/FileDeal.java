/*
 * Static helpers for directories, derived file names and copying; the two name helpers only
 * compute paths and touch no files.
 */
package com.util.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件及目录操作
 */
public class FileDeal {

	/**
	 * 目录是否存在
	 */
	public static boolean isExistDir(String path) {
		return new File(path).isDirectory();
	}

	/**
	 * 创建目录, 含上级目录
	 */
	public static boolean creatDir(String path) {
		// mkdirs returns false both when the directory already exists and when creation fails.
		return new File(path).mkdirs();
	}

	/**
	 * 同一目录下, 文件名前加前缀: /a/b.jpg, s_ -> /a/s_b.jpg
	 */
	public static String getPreFixFileName(String file, String prefix) {
		File f = new File(file);
		return new File(f.getParentFile(), prefix + f.getName()).getPath();
	}

	/**
	 * 扩展名前加后缀: /a/b.jpg, _s -> /a/b_s.jpg
	 */
	public static String getSufFixFileName(String file, String suffix) {
		int dot = file.lastIndexOf('.');
		// A dot at or before the last separator is not part of the file name, so the suffix goes
		// at the end: "b" becomes "b_s".
		if (dot <= file.lastIndexOf(File.separatorChar)) {
			dot = file.length();
		}
		return file.substring(0, dot) + suffix + file.substring(dot);
	}

	/**
	 * 复制文件, 目标存在时覆盖
	 */
	public static void copyFile(String from, String to) throws IOException {
		Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
