/*
 * Renders a FreeMarker template loaded from a directory on disk, using a data map, and writes the
 * result to a file as UTF-8. createHTML gets the template from loadTemplate and creates the output
 * directory through FileDeal when it is missing. It then processes the template into the file. The
 * five-argument overload passes the JVM default locale. Failures come back as a false return
 * rather than as an exception.
 */
package com.util.html;

import com.util.file.FileDeal;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.Map;

public class FreeMarkerHtml {
	/**

	 * 加载模板

	 * @param templatename String 模板名

	 */
	private Template loadTemplate(String templatepath, String templatename,
			Locale loc) {
		// A new Configuration is built on each call, so templates are not cached between calls; a
		// loading error is printed and leaves the template null.
		Configuration cfg = new Configuration();
		Template template = null;
		try {
			cfg.setDirectoryForTemplateLoading(new File(templatepath));
			cfg.setDefaultEncoding("UTF-8");
			cfg.setEncoding(loc, "UTF-8");
			cfg.setOutputEncoding("UTF-8");
			template = cfg.getTemplate(templatename, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return template;
	}

	/**

	 * 创建页面

	 * @param templatename String 模板名

	 * @param propMap Map 参数Map

	 * @param htmlpath String 生成的html文件路径

	 * @return boolean

	 */
	public boolean createHTML(String templatepath, String templatename,
			Map propMap, String htmlpath, String htmlname, Locale loc) {
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		Writer out = null;

		try {
			// 创建模板
			Template template = this.loadTemplate(templatepath, templatename,loc);
			// A null template means loading failed, e.g. the directory or template name does not
			// exist.
			if (template == null) {
				return false;
			}

			template.setEncoding("UTF-8");
			template.setOutputEncoding("UTF-8");
			// 检查目录，不存在则要创建

			if (!FileDeal.isExistDir(htmlpath)) {
				FileDeal.creatDir(htmlpath);
			}

			// Directory and name are joined with a slash, e.g. "out" and "a.html" give out/a.html.
			File htmlfile = new File(htmlpath + "/" + htmlname);
			fos = new FileOutputStream(htmlfile);
			osw = new OutputStreamWriter(fos, "UTF-8");
			out = new BufferedWriter(osw);
			template.process(propMap, out);
			// Closing the BufferedWriter first flushes the rendered text through to the file
			// before the outer streams are closed; the finally block closes them again.
			if (out != null) {
				out.close();
			}
			if (osw != null) {
				osw.close();
			}
			if (fos != null) {
				fos.close();
			}
		} catch (TemplateException e) {
			System.out.println("" + e.getMessage());
			return false;
		} catch (IOException e) {
			System.out.println("" + e.getMessage());
			return false;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (osw != null) {
					osw.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return true;
	}

	public boolean createHTML(String templatepath, String templatename,
			Map propMap, String htmlpath, String htmlname) {
		return this.createHTML(templatepath, templatename, propMap, htmlpath,
				htmlname, Locale.getDefault());
	}
}
