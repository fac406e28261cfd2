package com.util.file.jacob;

import com.bzt.epb.bo.EpbBookType2;
import com.bzt.epb.bo.EpbBookType3;
import com.bzt.tk.bo.TkJudgeInfo1;
import com.bzt.tk.bo.TkSelectInfo1;
import com.google.gson.Gson;
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;
import com.util.file.FileDeal;
import com.util.file.pdf.Pdf2Image;
import com.util.image.ImageShape;
import com.util.string.UUID;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;


public class JacobWordUtil {
	 public static final int WORD_DOC = 0;
	 public static final int WORD_TXT = 7;
	 public static final int WORD_HTML = 8;
	 public static final int WORD_MHTML = 9;
	 public static final int WORD_XML = 11;
	 public static final int WORD_DOCX = 12;
	 public static final int WORD_PDF = 17;
	 private static Map<String,String> titleMap = new HashMap<String, String>();
	 private static Map<String,String> bookMap = new HashMap<String, String>();
	 private static Gson gson = new Gson();
	 static{
		 titleMap.put("【*题号*】", "$$题号\t");
		 titleMap.put("【*题干*】", "$$题干\t");
		 titleMap.put("【*A*】", "$$选A项\t");
		 titleMap.put("【*B*】", "$$选B项\t");
		 titleMap.put("【*C*】", "$$选C项\t");
		 titleMap.put("【*D*】", "$$选D项\t");
		 titleMap.put("【*答案*】", "$$答案\t");
		 titleMap.put("【*列数*】", "$$列数\t");
		 titleMap.put("【*考点*】", "$$考点\t");
		 titleMap.put("【*解析*】", "$$解析\t");
		 titleMap.put("【*地区*】", "$$地区\t");
		 titleMap.put("【*年份*】", "$$年份\t");
		 titleMap.put("【*分值*】", "$$分值\t");
		 titleMap.put("【*难度*】", "$$难度\t");
		 
		 bookMap.put("【*章*】", "$$章\t");
		 bookMap.put("【*节*】", "$$节\t");
		 bookMap.put("【*标题*】", "$$标题\t");
		 bookMap.put("【*内容*】", "$$内容\t");
		// copy the bundled dlls into the first java.library.path entry so jacob can load them
		String libpath = System.getProperty("java.library.path");
		if (libpath == null || libpath.length() == 0){
		    throw new RuntimeException("java.library.path is null");
		}
		String path = null;
		StringTokenizer st = new StringTokenizer(libpath, System.getProperty("path.separator"));
		if (st.hasMoreElements()){
		    path = st.nextToken();
		}else{
		    throw new RuntimeException("can not split library path:" + libpath);
		}
		String dirPath = JacobWordUtil.class.getResource("/").getPath();
		File dir = new File(dirPath+"\\dll");
		File[] files = dir.listFiles();
		if(files!=null&&files.length>0){
			for(File f: files){
				File file = new File(path+"\\"+f.getName());
				if(!file.exists()){
					try {
						FileDeal.copyFile(f.getPath(), file.getPath());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	 }
	 private ActiveXComponent app;
	 private Dispatch documents;
	 private Dispatch doc = null;
	 private Dispatch selection;

	public JacobWordUtil() {
		app = new ActiveXComponent("Word.Application");
		app.setProperty("Visible", new Variant(false));
		documents = app.getProperty("Documents").toDispatch();
	}

	public Dispatch open(String docfile) {
		doc = Dispatch.call(documents, "Open", new Object[] { docfile })
				.toDispatch();
		return doc;
	}
	
	public Dispatch open1(String docfile) {
		doc = Dispatch.invoke( documents , "Open" , Dispatch.Method , new Object[]{ docfile , new Variant(false) , new Variant(true) },new int[1]).toDispatch();
		return doc;
	}
	
	public Dispatch open(String docfile, String password) {
		doc = Dispatch.callN(documents, "Open", new Object[] { docfile,new Variant(false),new Variant(false),new Variant(true),password })
				.toDispatch();
		return doc;
	}

	public Dispatch select() {
		selection = Dispatch.get(app, "Selection").toDispatch();
		return selection;
	}
	
	public void moveUp(Dispatch selection,int count){
		for(int i=0;i<count;i++){
	  	    Dispatch.call(selection, "MoveUp");
		}
	}
	
	public void moveDown(Dispatch selection,int count){
		for(int i=0;i<count;i++){
	  	    Dispatch.call(selection, "MoveDown");
		}
	}
	
	public void moveLeft(Dispatch selection,int count){
		for(int i=0;i<count;i++){
	  	    Dispatch.call(selection, "MoveLeft");
		}
	}
	
	public void moveRight(Dispatch selection,int count){
		for(int i=0;i<count;i++){
	  	    Dispatch.call(selection, "MoveRight");
		}
	}
	
	public void moveStart(Dispatch selection){
  	    Dispatch.call(selection, "HomeKey", new Object[]{new Variant(6)});
	}
	
	public void moveEnd(Dispatch selection){
  	    Dispatch.call(selection, "EndKey", new Object[]{new Variant(6)});
	}
	
	public boolean find(Dispatch selection, String toFindText) {
		Dispatch find = Dispatch.call(selection, "Find").toDispatch();
		Dispatch.put(find, "Text", toFindText);
		Dispatch.put(find, "Forward", "True");
		Dispatch.put(find, "Format", "True");
		Dispatch.put(find, "MatchCase", "True");
		Dispatch.put(find, "MatchWholeWord", "True");
		return Dispatch.call(find, "Execute").getBoolean();
	}

	public void replace(Dispatch selection, String newText) {
		Dispatch.put(selection, "Text", newText);
	}

	public void replaceAll(Dispatch selection, String oldText,Object replaceObj) {
		moveStart(selection);
        if(oldText.startsWith("table")||replaceObj instanceof List){
        	replaceTable(selection,oldText,(List)replaceObj);
        }else{
        	String newText = (String)replaceObj;
        	if(oldText.indexOf("image")!=-1||newText.lastIndexOf(".bmp")!=-1||newText.lastIndexOf(".jpg")!=-1||newText.lastIndexOf(".gif")!=-1){
				  while (find(selection, oldText)) {
						replaceImage(selection,newText);
						Dispatch.call(selection, "MoveRight");
				   	}
        	}else{
		        while (find(selection, oldText)) {
		        	replace(selection,newText);
		        	Dispatch.call(selection, "MoveRight");
		        }
        	}
        }
	}

	public void replaceImage(Dispatch selection, String imagePath) {
		Dispatch.call(Dispatch.get(selection,"InLineShapes").toDispatch(), "AddPicture", new Object[] { imagePath });
	}

	// tableName carries the start row after the last "$" and the table index after the last "@"
	public void replaceTable(Dispatch selection, String tableName, List dataList) {
		if(dataList.size()==1){
			System.out.println("Empty table!");
			return;
		}
		String[] cols = (String[])dataList.get(0);
		String tbIndex = tableName.substring(tableName.lastIndexOf("@")+1);
	    int fromRow = Integer.parseInt(tableName.substring(tableName.lastIndexOf("$")+1,tableName.lastIndexOf("@")));
 	    Dispatch tables = Dispatch.get(doc, "Tables").toDispatch();
	    Dispatch table = Dispatch.call(tables, "Item", new Object[]{new Variant(tbIndex)}).toDispatch();
		Dispatch rows = Dispatch.get(table,"Rows").toDispatch();
		for(int i=1;i<dataList.size();i++){
			String[] datas = (String[])dataList.get(i);
			if(Dispatch.get(rows, "Count").getInt()< (fromRow+i-1)){
				Dispatch.call(rows, "Add");
			}
			for(int j=0;j<datas.length;j++){
				Dispatch cell = Dispatch.call(table,"Cell",new Object[]{Integer.toString(fromRow+i-1),cols[j]}).toDispatch();
				Dispatch.call(cell, "Select");
				Dispatch font = Dispatch.get(selection,"Font").toDispatch();
				Dispatch.put(font,"Bold","0");
				Dispatch.put(font,"Italic","0");
				Dispatch.put(selection, "Text", datas[j]);
			}
		}
	}
	
	public void save(String outputPath) {
		Dispatch.call(Dispatch.call(app, "WordBasic").getDispatch(),
				"FileSaveAs", new Object[] { outputPath });
	}

	public void close(Dispatch doc) {
		if (doc != null) {
			Dispatch.call(doc, "Close", new Object[] { new Variant(0) });
			this.doc = null;
		}
	}

	public void quit() {
		if (app != null) {
			app.invoke("Quit", new Variant[0]);
			app = null;
		}
		selection = null;
		documents = null;
		ComThread.Release();
	}
    
	public void createWordByTemplate(String inputPath,String outPath, HashMap data) {
		ComThread.InitSTA();
		try {
			doc = open(inputPath);
			Dispatch selection = select();
			Iterator keys = data.keySet().iterator();
			while (keys.hasNext()) {
				String oldText = (String)keys.next();
				Object newValue = data.get(oldText);
				replaceAll(selection, oldText, newValue);
			}
			save(outPath);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				close(doc);
			quit();
		}
	}

	public void convertWordToHtml(String docfile, String htmlfile) {
		convertWordToFormat(docfile, WORD_HTML, htmlfile); 

	}

	public void convertWordToMhtml(String docfile, String mhtmlfile) {
		convertWordToFormat(docfile, WORD_MHTML, mhtmlfile);
	}
	
	public void convertWordToXML(String docfile, String xmlfile) {
		convertWordToFormat(docfile, WORD_XML, xmlfile);
	}
	

	public void convertWordToPdf(String docfile, String pdffile) {
		convertWordToFormat(docfile, WORD_PDF, pdffile);
	}
	
	public void convertWordToFormat(String docfile, int format, String outfile) {
		ComThread.InitSTA();
		try {
			doc = open(docfile);
			Dispatch.invoke( doc , "SaveAs" , Dispatch.Method , new Object[]{ outfile ,  new Variant(format) },new int[1]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
	}
	
	
	public String getSplitTable(String docfile, String outfile){
		List<Map<String, String>> questions = new ArrayList<Map<String, String>>();
		ComThread.InitSTA();
		try {
			doc = open1(docfile);
			Dispatch tables = Dispatch.get(doc,"Tables").toDispatch();
			int tableNum = Dispatch.get(tables,"Count").getInt();
			for(int i=1;i<=tableNum;i++){
				Dispatch table = Dispatch.call(tables, "Item", new Object[] {new Variant(i) }).toDispatch();
				// remove all six border kinds of the table
				for (int b = 1; b <= 6; b++) {
					Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { Integer.valueOf(0 -b)}).toDispatch();
					Dispatch.put(oBorders, "LineStyle", new Variant(0));
				}
				splitTable(i, table, outfile,questions);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
		
		return gson.toJson(questions);
	}
	private void splitTable(int tableId,Dispatch table, String destFile,List<Map<String, String>> questions){
		Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
		Dispatch columns = Dispatch.get(table, "Columns").toDispatch();
		int rowNum = Dispatch.get(rows, "Count").getInt();
		int columnNum = Dispatch.get(columns, "Count").getInt();
		Dispatch cell = null;
		Dispatch range = null;
		String title = null;
		String fileName = null;
		Map<String, String> question = new LinkedHashMap<String, String>();
		for(int i=1;i<=rowNum;i++){
			for(int j=1;j<=columnNum;j++){
				cell = Dispatch.call(table, "Cell",new Object[] { i, j }).toDispatch();
				range = Dispatch.get(cell, "Range").toDispatch();
				if(j==1){
					title = Dispatch.get(range, "Text").getString();
					title = title.replace("\r\u0007", "").trim();
				}else if(j==2){
					fileName = tableId+"_"+(i-1)+".doc";
					Dispatch.call(range, "Select");
					Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
					Dispatch.call(selection, "MoveLeft", new Variant(1), new Variant(1), new Variant(2));
					Dispatch.call(selection, "Copy");
				}
		    }
			if(!"题号".equals(title)&&!"答案".equals(title)){
				question.put(title, fileName);
				createNewFile(destFile+"\\"+fileName);
			}
		}
		questions.add(question);
	}
	
	public String getSplitBySectionBreak(String docfile, String outpath){
		List<Map<String, String>> questions = new ArrayList<Map<String, String>>();
		ComThread.InitSTA();
		try {
			long start = System.currentTimeMillis();
			doc = open1(docfile);
			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			Set<String> titleSet = bookMap.keySet();
			Iterator<String> it = titleSet.iterator();
			while (it.hasNext()) {
				String key = it.next();
				String value = bookMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
		        	replace(selection,value);
		        	Dispatch.call(selection, "MoveRight");
		        }
			}
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			Dispatch table = convertToTable(content);
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { Integer.valueOf(0 -b)}).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}
			System.out.println("解析耗时:"+(System.currentTimeMillis()-start));
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			Dispatch cell1 = null,cell2 = null;
			Dispatch range = null;
			String fileName = null;
			int tableId = 1,index = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			Map<String, String> question = new LinkedHashMap<String, String>();
			for (int i = 1; i <= rowNum; i++) {
				cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1 }).toDispatch();
				range = Dispatch.get(cell1, "Range").toDispatch();
				cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2 }).toDispatch();
				String cell1Text = Dispatch.get(range, "Text").getString().replace("\r\u0007", "").trim();
				Dispatch characters = Dispatch.get(range, "Characters").toDispatch();
				int charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(cell1Text)&&charCount==1){
					continue;
				}
				if(newDoc!=null&&"标题".equals(cell1Text.replace("$$", "").replace("\r\u0007", "").trim())){
					tableId++;
					index = 1;
					questions.add(question);
					question = new LinkedHashMap<String, String>();
				}
				boolean isNewDoc = cell1Text.indexOf("$$")>-1;
				Dispatch.call(doc, "Select");
				if(isNewDoc){
					if(newDoc!=null){
						Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
						Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
					}
					fileName = tableId+"_" + (index++) + ".doc";
					question.put(cell1Text.replace("$$", "").replace("\r\u0007", "").trim(), fileName);
					newDoc = Dispatch.call(documents, "Add").toDispatch();
					copyRange = Dispatch.get(cell2, "Range").toDispatch();
				}else{
					copyRange = range;
				}
				String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
				characters = Dispatch.get(copyRange, "Characters").toDispatch();
				charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(copyText)&&charCount==1){
					continue;
				}
				Dispatch.call(copyRange, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				Dispatch.call(selection, "MoveLeft", new Variant(1), new Variant(1), new Variant(1));
				Dispatch.call(selection, "Copy");
				Dispatch.call(newDoc, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				if(!isNewDoc){
					Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
				}
				Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
				Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
				Dispatch.call(newDocRange, "Paste");
			}
			if(!question.isEmpty()){
				questions.add(question);
			}	
			Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:"+(System.currentTimeMillis()-start));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
		
		return gson.toJson(questions);
	}
	
	public String getTiKuSelect(String docfile, String outpath){
		List<TkSelectInfo1> questions = new ArrayList<TkSelectInfo1>();
		ComThread.InitSTA();
		try {
			UUID uuid = new UUID();
			long start = System.currentTimeMillis();
			doc = open1(docfile);
			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			Set<String> titleSet = titleMap.keySet();
			Iterator<String> it = titleSet.iterator();
			while (it.hasNext()) {
				String key = it.next();
				String value = titleMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
		        	replace(selection,value);
		        	Dispatch.call(selection, "MoveRight");
		        }
			}
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			Dispatch table = convertToTable(content);
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { Integer.valueOf(0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			String fileName = null;
			String id = uuid.getNewUUID();
			int index = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			TkSelectInfo1 question = new TkSelectInfo1();
			question.setSavepath(id);
			for (int i = 1; i <= rowNum; i++) {
				Dispatch cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1}).toDispatch();
				Dispatch range = Dispatch.get(cell1, "Range").toDispatch();
				String cell1Text = Dispatch.get(range, "Text").getString().replace("\r\u0007", "").trim();
				Dispatch cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2}).toDispatch();
				Dispatch range2 = Dispatch.get(cell2, "Range").toDispatch();
				String cell2Text = Dispatch.get(range2, "Text").getString().replace("\r\u0007", "").trim();
				Dispatch characters = Dispatch.get(range, "Characters").toDispatch();
				int charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(cell1Text)&&charCount==1){
					continue;
				}
				if(newDoc!=null&&"题号".equals(cell1Text.replace("$$", "").trim())){
					questions.add(question);
					index = 1;
					id = uuid.getNewUUID();
					question = new TkSelectInfo1();
					question.setSavepath(id);
				}
				boolean isNewDoc = cell1Text.indexOf("$$")>-1;
				cell1Text = cell1Text.replace("$$", "").trim();
				Dispatch.call(doc, "Select");
				if(isNewDoc){
					if("答案".equals(cell1Text)||"题号".equals(cell1Text)||"列数".equals(cell1Text)||"考点".equals(cell1Text)||"地区".equals(cell1Text)||"年份".equals(cell1Text)||"分值".equals(cell1Text)||"难度".equals(cell1Text)){
						question.setItem(cell1Text, cell2Text);
						continue;
					}
					if(newDoc!=null){
						Dispatch.call(newDoc, "SaveAs", new Object[] {  outpath+"\\"+fileName, new Variant(WORD_DOC) });
						Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
					}
					if("题干".equals(cell1Text)){
						question.setContent2(cell2Text);
					}
					String itemFile = index++ +".doc"; 
					fileName = id+"_"+itemFile;
					question.setItem(cell1Text, itemFile);
					newDoc = Dispatch.call(documents, "Add").toDispatch();
					copyRange = Dispatch.get(cell2, "Range").toDispatch();
				}else{
					copyRange = range;
				}
				String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
				characters = Dispatch.get(copyRange, "Characters").toDispatch();
				charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(copyText)&&charCount==1){
					continue;
				}
				Dispatch.call(copyRange, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				Dispatch.call(selection, "MoveLeft", new Variant(1), new Variant(1), new Variant(1));
				Dispatch.call(selection, "Copy");
				Dispatch.call(newDoc, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				if(!isNewDoc){
					Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
				}
				Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
				Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
				Dispatch.call(newDocRange, "Paste");
			}
			questions.add(question);
			Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:"+(System.currentTimeMillis()-start));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
		return gson.toJson(questions);
	}
	
	public String getTiKuJudge(String docfile, String outpath){
		List<TkJudgeInfo1> questions = new ArrayList<TkJudgeInfo1>();
		ComThread.InitSTA();
		try {
			UUID uuid = new UUID();
			long start = System.currentTimeMillis();
			doc = open1(docfile);
			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			Set<String> titleSet = titleMap.keySet();
			Iterator<String> it = titleSet.iterator();
			while (it.hasNext()) {
				String key = it.next();
				String value = titleMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
		        	replace(selection,value);
		        	Dispatch.call(selection, "MoveRight");
		        }
			}
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			Dispatch table = convertToTable(content);
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { Integer.valueOf(0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			String fileName = null;
			String id = uuid.getNewUUID();
			int index = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			TkJudgeInfo1 question = new TkJudgeInfo1();
			question.setSavepath(id);
			for (int i = 1; i <= rowNum; i++) {
				Dispatch cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1}).toDispatch();
				Dispatch range = Dispatch.get(cell1, "Range").toDispatch();
				String cell1Text = Dispatch.get(range, "Text").getString().replace("\r\u0007", "").trim();
				Dispatch cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2}).toDispatch();
				Dispatch range2 = Dispatch.get(cell2, "Range").toDispatch();
				String cell2Text = Dispatch.get(range2, "Text").getString().replace("\r\u0007", "").trim();
				Dispatch characters = Dispatch.get(range, "Characters").toDispatch();
				int charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(cell1Text)&&charCount==1){
					continue;
				}
				if(newDoc!=null&&"题号".equals(cell1Text.replace("$$", "").trim())){
					questions.add(question);
					index = 1;
					id = uuid.getNewUUID();
					question = new TkJudgeInfo1();
					question.setSavepath(id);
				}
				boolean isNewDoc = cell1Text.indexOf("$$")>-1;
				cell1Text = cell1Text.replace("$$", "").trim();
				Dispatch.call(doc, "Select");
				if(isNewDoc){
					if("题号".equals(cell1Text)||"答案".equals(cell1Text)||"考点".equals(cell1Text)||"地区".equals(cell1Text)||"年份".equals(cell1Text)||"分值".equals(cell1Text)||"难度".equals(cell1Text)){
						question.setItem(cell1Text, cell2Text);
						continue;
					}
					if(newDoc!=null){
						Dispatch.call(newDoc, "SaveAs", new Object[] {  outpath+"\\"+fileName, new Variant(WORD_DOC) });
						Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
					}
					if("题干".equals(cell1Text)){
						question.setTestcontent2(cell2Text);
					}
					String itemFile = index++ +".doc"; 
					fileName = id+"_"+itemFile;
					question.setItem(cell1Text, itemFile);
					newDoc = Dispatch.call(documents, "Add").toDispatch();
					copyRange = Dispatch.get(cell2, "Range").toDispatch();
				}else{
					copyRange = range;
				}
				String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
				characters = Dispatch.get(copyRange, "Characters").toDispatch();
				charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(copyText)&&charCount==1){
					continue;
				}
				Dispatch.call(copyRange, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				Dispatch.call(selection, "MoveLeft", new Variant(1), new Variant(1), new Variant(1));
				Dispatch.call(selection, "Copy");
				Dispatch.call(newDoc, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				if(!isNewDoc){
					Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
				}
				Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
				Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
				Dispatch.call(newDocRange, "Paste");
			}
			questions.add(question);
			Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:"+(System.currentTimeMillis()-start));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
		return gson.toJson(questions);
	}
	
	public String getTiKuQuestion(String docfile, String outpath){
		List<TkJudgeInfo1> questions = new ArrayList<TkJudgeInfo1>();
		ComThread.InitSTA();
		try {
			UUID uuid = new UUID();
			long start = System.currentTimeMillis();
			doc = open1(docfile);
			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			Set<String> titleSet = titleMap.keySet();
			Iterator<String> it = titleSet.iterator();
			while (it.hasNext()) {
				String key = it.next();
				String value = titleMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
		        	replace(selection,value);
		        	Dispatch.call(selection, "MoveRight");
		        }
			}
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			Dispatch table = convertToTable(content);
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { Integer.valueOf(0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			String fileName = null;
			String id = uuid.getNewUUID();
			int index = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			TkJudgeInfo1 question = new TkJudgeInfo1();
			question.setSavepath(id);
			for (int i = 1; i <= rowNum; i++) {
				Dispatch cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1}).toDispatch();
				Dispatch range = Dispatch.get(cell1, "Range").toDispatch();
				String cell1Text = Dispatch.get(range, "Text").getString().replace("\r\u0007", "").trim();
				Dispatch cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2}).toDispatch();
				Dispatch range2 = Dispatch.get(cell2, "Range").toDispatch();
				String cell2Text = Dispatch.get(range2, "Text").getString().replace("\r\u0007", "").trim();
				Dispatch characters = Dispatch.get(range, "Characters").toDispatch();
				int charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(cell1Text)&&charCount==1){
					continue;
				}
				if(newDoc!=null&&"题号".equals(cell1Text.replace("$$", "").trim())){
					questions.add(question);
					index = 1;
					id = uuid.getNewUUID();
					question = new TkJudgeInfo1();
					question.setSavepath(id);
				}
				boolean isNewDoc = cell1Text.indexOf("$$")>-1;
				cell1Text = cell1Text.replace("$$", "").trim();
				Dispatch.call(doc, "Select");
				if(isNewDoc){
					if("题号".equals(cell1Text)||"考点".equals(cell1Text)||"地区".equals(cell1Text)||"年份".equals(cell1Text)||"分值".equals(cell1Text)||"难度".equals(cell1Text)){
						question.setItem(cell1Text, cell2Text);
						continue;
					}
					if(newDoc!=null){
						Dispatch.call(newDoc, "SaveAs", new Object[] {  outpath+"\\"+fileName, new Variant(WORD_DOC) });
						Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
					}
					if("题干".equals(cell1Text)){
						question.setTestcontent2(cell2Text);
					}
					String itemFile = index++ +".doc"; 
					fileName = id+"_"+itemFile;
					question.setItem(cell1Text, itemFile);
					newDoc = Dispatch.call(documents, "Add").toDispatch();
					copyRange = Dispatch.get(cell2, "Range").toDispatch();
				}else{
					copyRange = range;
				}
				String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
				characters = Dispatch.get(copyRange, "Characters").toDispatch();
				charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(copyText)&&charCount==1){
					continue;
				}
				Dispatch.call(copyRange, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				Dispatch.call(selection, "MoveLeft", new Variant(1), new Variant(1), new Variant(1));
				Dispatch.call(selection, "Copy");
				Dispatch.call(newDoc, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				if(!isNewDoc){
					Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
				}
				Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
				Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
				Dispatch.call(newDocRange, "Paste");
			}
			questions.add(question);
			Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:"+(System.currentTimeMillis()-start));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
		return gson.toJson(questions);
	}
	
	public String getSplitBook3(String docfile, String outpath){
		List<EpbBookType3> questions = new ArrayList<EpbBookType3>();
		ComThread.InitSTA();
		try {
			long start = System.currentTimeMillis();
			doc = open1(docfile);
			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			Set<String> titleSet = bookMap.keySet();
			Iterator<String> it = titleSet.iterator();
			while (it.hasNext()) {
				String key = it.next();
				String value = bookMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
		        	replace(selection,value);
		        	Dispatch.call(selection, "MoveRight");
		        }
			}
			System.out.println("替换标签耗时:"+(System.currentTimeMillis()-start));
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			Dispatch table = convertToTable(content);
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { Integer.valueOf(0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}
			System.out.println("转换表格耗时:"+(System.currentTimeMillis()-start));
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			String fileName = null;
			int tableId = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			EpbBookType3 question = new EpbBookType3();
			for (int i = 1; i <= rowNum; i++) {
				Dispatch cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1}).toDispatch();
				Dispatch range1 = Dispatch.get(cell1, "Range").toDispatch();
				String cell1Text = Dispatch.get(range1, "Text").getString().replace("\r\u0007", "").trim();
				System.out.println("cell1="+cell1Text);
				Dispatch cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2}).toDispatch();
				Dispatch range2 = Dispatch.get(cell2, "Range").toDispatch();
				String cell2Text = Dispatch.get(range2, "Text").getString().replace("\r\u0007", "").trim();
				System.out.println("cell2="+cell2Text);
				Dispatch characters = Dispatch.get(range1, "Characters").toDispatch();
				int charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(cell1Text)&&charCount==1){
					continue;
				}
				if(newDoc!=null&&"标题".equals(cell1Text.replace("$$", "").replace("\r\u0007", "").trim())){
					tableId++;
					questions.add(question);
					question = new EpbBookType3();
				}
				boolean isNewDoc = cell1Text.indexOf("$$")>-1;
				Dispatch.call(doc, "Select");
				if(isNewDoc){
					if(newDoc!=null){
						Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
						Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
					}
					fileName = tableId + ".doc";
					cell1Text = cell1Text.replace("$$", "").replace("\r\u0007", "").trim();
					if("标题".equals(cell1Text)){
						question.setTitle(cell2Text);
					}else{
						question.setContent(fileName);
					}
					newDoc = Dispatch.call(documents, "Add").toDispatch();
					copyRange = Dispatch.get(cell2, "Range").toDispatch();
				}else{
					copyRange = range1;
				}
				String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
				characters = Dispatch.get(copyRange, "Characters").toDispatch();
				charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(copyText)&&charCount==1){
					continue;
				}
				Dispatch.call(copyRange, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				Dispatch.call(selection, "MoveLeft", new Variant(1), new Variant(1), new Variant(1));
				Dispatch.call(selection, "Copy");
				Dispatch.call(newDoc, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				if(!isNewDoc){
					Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
				}
				Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
				Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
				Dispatch.call(newDocRange, "Paste");
			}
			if(!"".equals(question.getTitle())){
				questions.add(question);
			}	
			Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:"+(System.currentTimeMillis()-start));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
		
		return gson.toJson(questions);
	}
	
	public String getSplitBook2(String docfile, String outpath){
		List<EpbBookType2> questions = new ArrayList<EpbBookType2>();
		ComThread.InitSTA();
		try {
			long start = System.currentTimeMillis();
			doc = open1(docfile);
			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			Set<String> titleSet = bookMap.keySet();
			Iterator<String> it = titleSet.iterator();
			while (it.hasNext()) {
				String key = it.next();
				String value = bookMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
		        	replace(selection,value);
		        	Dispatch.call(selection, "MoveRight");
		        }
			}
			System.out.println("替换标签耗时:"+(System.currentTimeMillis()-start));
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			Dispatch table = convertToTable(content);
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { Integer.valueOf(0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}
			System.out.println("转换表格耗时:"+(System.currentTimeMillis()-start));
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			String fileName = null;
			int tableId = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			EpbBookType2 question = new EpbBookType2();
			for (int i = 1; i <= rowNum; i++) {
				Dispatch cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1}).toDispatch();
				Dispatch range1 = Dispatch.get(cell1, "Range").toDispatch();
				String cell1Text = Dispatch.get(range1, "Text").getString().replace("\r\u0007", "").trim();
				System.out.println("cell1="+cell1Text);
				Dispatch cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2}).toDispatch();
				Dispatch range2 = Dispatch.get(cell2, "Range").toDispatch();
				String cell2Text = Dispatch.get(range2, "Text").getString().replace("\r\u0007", "").trim();
				System.out.println("cell2="+cell2Text);
				Dispatch characters = Dispatch.get(range1, "Characters").toDispatch();
				int charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(cell1Text)&&charCount==1){
					continue;
				}
				if(newDoc!=null&&cell1Text.replace("$$", "").trim().matches("标题|章")){
					tableId++;
					questions.add(question);
					question = new EpbBookType2();
				}
				boolean isNewDoc = cell1Text.indexOf("$$")>-1;
				Dispatch.call(doc, "Select");
				if(isNewDoc){
					if(newDoc!=null){
						Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
						Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
					}
					fileName = tableId + ".doc";
					cell1Text = cell1Text.replace("$$", "").trim();
					if("章".equals(cell1Text)){
						question.setChapter(cell2Text);
					}else if("标题".equals(cell1Text)){
						question.setTitle(cell2Text);
					}else{
						question.setContent(fileName);
					}
					newDoc = Dispatch.call(documents, "Add").toDispatch();
					copyRange = Dispatch.get(cell2, "Range").toDispatch();
				}else{
					copyRange = range1;
				}
				String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
				characters = Dispatch.get(copyRange, "Characters").toDispatch();
				charCount =  Dispatch.get(characters, "Count").getInt();
				if("".equals(copyText)&&charCount==1){
					continue;
				}
				Dispatch.call(copyRange, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				Dispatch.call(selection, "MoveLeft", new Variant(1), new Variant(1), new Variant(1));
				Dispatch.call(selection, "Copy");
				Dispatch.call(newDoc, "Select");
				selection = Dispatch.get(app, "Selection").toDispatch();
				if(!isNewDoc){
					Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
				}
				Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
				Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
				Dispatch.call(newDocRange, "Paste");
			}
			if(!"".equals(question.getTitle())){
				questions.add(question);
			}	
			Dispatch.call(newDoc, "SaveAs", new Object[] { outpath+"\\"+fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:"+(System.currentTimeMillis()-start));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
		
		return gson.toJson(questions);
	}

	private Dispatch convertToTable(Dispatch range){
		return Dispatch.call(range, "ConvertToTable", new Variant(1)).toDispatch();
	}
	
	// pastes the clipboard into a new document and saves it
	private void createNewFile(String fileFullPath) {
		Dispatch newDoc = Dispatch.call(documents, "Add").toDispatch();
		Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
		Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
		Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
		Dispatch.call(newDocRange, "Paste");
		Dispatch.call(newDoc, "SaveAs", new Object[] { fileFullPath, new Variant(WORD_DOC) });
		Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
	}
	
	public void addBookMarkFile(String template,String[] key,String[] value,String tofile){
		ComThread.InitSTA();
		try {
			doc = open1(template);
			Dispatch bookMarks = ActiveXComponent.call(doc, "Bookmarks").toDispatch();
			for(int i=0;i<key.length;i++){
			    boolean bookMarkExist = ActiveXComponent.call(bookMarks, "Exists", key[i]).toBoolean();
			    if(bookMarkExist){
			        Dispatch rangeItem = Dispatch.call(bookMarks, "Item",key[i]).toDispatch();
			        Dispatch range = Dispatch.call(rangeItem, "Range").toDispatch();
			        Dispatch.invoke(range,"insertFile",Dispatch.Method,new Object[]{
			        	 value[i],
					     "",
					     new Variant(false),
					     new Variant(false),
					     new Variant(false)
					},new int[1]);
			    }
			}
			Dispatch.invoke(doc, "SaveAs" , Dispatch.Method , new Object[]{ tofile  ,new Variant(WORD_DOC)},new int[3]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
	}
	
	public void addBookMarkText(String template,String[] key,String[] value,String tofile){
		ComThread.InitSTA();
		try {
			doc = open1(template);
			Dispatch bookMarks = ActiveXComponent.call(doc, "Bookmarks").toDispatch();
			for(int i=0;i<key.length;i++){
			    boolean bookMarkExist = ActiveXComponent.call(bookMarks, "Exists", key[i]).toBoolean();
			    if(bookMarkExist){
			        Dispatch rangeItem = Dispatch.call(bookMarks, "Item",key[i]).toDispatch();
			        Dispatch range = Dispatch.call(rangeItem, "Range").toDispatch();
			        Dispatch.put(range, "Text", value[i]);
			    }
			}
			Dispatch.invoke(doc, "SaveAs" , Dispatch.Method , new Object[]{ tofile  , new Variant(WORD_DOC) },new int[3]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
	}
	
	// type "T" puts value as text into the bookmark, "F" inserts the file named by value
	public void addBookMarkValue(String template,String[] key,String[] type,String[] value,String tofile){
		ComThread.InitSTA();
		try {
			doc = open1(template);
			Dispatch bookMarks = ActiveXComponent.call(doc, "Bookmarks").toDispatch();
			for(int i=0;i<key.length;i++){
			    boolean bookMarkExist = ActiveXComponent.call(bookMarks, "Exists", key[i]).toBoolean();
			    if(bookMarkExist){
			        Dispatch rangeItem = Dispatch.call(bookMarks, "Item",key[i]).toDispatch();
			        Dispatch range = Dispatch.call(rangeItem, "Range").toDispatch();
			        if("T".equals(type[i])){
			        	Dispatch.put(range, "Text", value[i]);
			        }else if("F".equals(type[i])){
			        	Dispatch.invoke(range,"insertFile",Dispatch.Method,new Object[]{
				        	 value[i],
						     "",
						     new Variant(false),
						     new Variant(false),
						     new Variant(false)
						},new int[1]);
			        }
			    }
			}
			Dispatch.invoke(doc, "SaveAs" , Dispatch.Method , new Object[]{ tofile  , new Variant(WORD_DOC) },new int[3]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
	}
	
	public void addDocList(String template, List fileList,String tofile) {
		if(fileList==null||fileList.size()==0){
			return;
		}
		ComThread.InitSTA();
		
		try {
			doc = open1(template);
			selection = Dispatch.get(app, "Selection").toDispatch();
		  	Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
			for(int i=0;i<fileList.size();i++){
				  Dispatch.invoke( app.getProperty("Selection").toDispatch(),"insertFile",Dispatch.Method,new Object[]{
				  (String) fileList.get(i),
				  "",
				  new Variant(false),
				  new Variant(false),
				  new Variant(false)
				},new int[3]);
			}
			Dispatch.invoke(doc, "SaveAs" , Dispatch.Method , new Object[]{ tofile  ,new Variant(WORD_DOC)},new int[3]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
	}
	
	public void setPageLayout(Dispatch doc,int top,int bottom,int left,int right)throws Exception{
		try {
			Dispatch pageSetup = Dispatch.get(doc, "PageSetup").toDispatch(); 
			Dispatch.put(pageSetup, "TopMargin", new Variant(top)); 
			Dispatch.put(pageSetup, "BottomMargin", new Variant(bottom)); 
			Dispatch.put(pageSetup, "LeftMargin", new Variant(left)); 
			Dispatch.put(pageSetup, "RightMargin", new Variant(right)); 
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} 
	}
	
	public int getImageNumbers(String docfile){
		ComThread.InitSTA();
		int count = 0;
		try {
			doc = open(docfile);
			Dispatch inlineShapes = Dispatch.get(doc, "InlineShapes").toDispatch();
			count = Dispatch.get(inlineShapes, "Count").getInt();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
		}
		return count;
	}
	
	public void changeDoc2Image(String savepath,String fileid,String item){
		String docfile = savepath+"/"+fileid+"_"+item+".doc";
		String pdffile = savepath+"/"+fileid+"_"+item+".pdf";
		String imagepath = savepath+"/";
		changeDoc2Image(docfile,pdffile,imagepath,fileid+"_"+item);
	}
	// copies every page of docfile as a picture into a new document, saves that as pdf and renders it to images
	public void changeDoc2Image(String docfile,String pdffile,String imagepath,String imagefile){
		ComThread.InitSTA();
		Dispatch selection = null,range = null,newDoc = null,newSelection = null,activeDoc = null;
		ImageShape imageShape = new ImageShape();
		imageShape.setHeight(100);
		imageShape.setWidth(100);
		try {
			doc = open(docfile);
			selection = Dispatch.get(app, "Selection").toDispatch();
			range = Dispatch.get(selection, "Range").toDispatch();
			String text = Dispatch.call(range, "Text").toString();
			if(text==null||"".equals(text)){
				Dispatch.call(range,"InsertAfter", new Object[] { " " });
			}
			int pageCount = Dispatch.call(selection, "Information", new Object[]{Integer.valueOf(4)}).getInt();
			newDoc = Dispatch.call(documents, "Add").toDispatch();
			setPageLayout(newDoc, 2, 10, 10, 10);
			for(int i=1; i<=pageCount;i++){
				Dispatch.call(doc, "Activate");
				Dispatch.call(selection, "GoTo", new Object[]{new Variant(1),new Variant(2),new Variant(1),Integer.valueOf(i)}).toDispatch();
				activeDoc = Dispatch.get(app, "ActiveDocument").toDispatch();
				Dispatch page = Dispatch.call(activeDoc, "Bookmarks", new Object[]{new Variant("\\page")}).toDispatch();
				range = Dispatch.get(page, "Range").toDispatch();
				Dispatch.call(range, "Select");
				Dispatch.call(range, "Cut");
				selection = Dispatch.get(app, "Selection").toDispatch();
				Dispatch.call(selection, "PasteSpecial", new Object[]{new Variant(0),new Variant(false),new Variant(2),new Variant(false),new Variant(9)});
				Dispatch.call(newDoc, "Activate");
				newSelection = Dispatch.get(app, "Selection").toDispatch();
				Dispatch.call(newSelection, "EndKey", new Object[] { new Variant(6) });
				Dispatch.call(newSelection, "Paste");
				if(i!=pageCount){
					Dispatch.call(newSelection, "InsertBreak", new Object[] { new Variant(7) });
				}
			}
			Dispatch.call(doc, "Activate");
			activeDoc = Dispatch.get(app, "ActiveDocument").toDispatch();
			Dispatch shapes = Dispatch.get(activeDoc,"Shapes").toDispatch();
			int shapeCount = Dispatch.get(shapes,"Count").getInt();
			if(shapeCount>0){
				Dispatch shape = Dispatch.call( shapes , "Item" ,new Variant(1)).toDispatch();
				imageShape.setHeight(Dispatch.get(shape,"Height").getFloat());
			    imageShape.setWidth(getContentWidth(newDoc));
			}
			Dispatch.invoke(newDoc, "SaveAs" , Dispatch.Method , new Object[]{ pdffile  ,new Variant(WORD_PDF)},new int[1]);
			new Pdf2Image(pdffile,imagepath,imagefile,100,imageShape);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null) {
				close(doc);
			}
			if(newDoc != null) {
				close(newDoc);
			}
		}
	}

	private float getContentWidth(Dispatch newDoc) throws Exception {
			Dispatch.call(newDoc, "Activate");
			Dispatch content = Dispatch.get(newDoc, "Content").toDispatch();
			Dispatch.call(content, "ConvertToTable", new Object[] { new Variant(1), new Variant(1), new Variant(1), new Variant(false), 
					new Variant(false), new Variant(false), new Variant(false), new Variant(false), new Variant(false), new Variant(false), 
					new Variant(false), new Variant(false), new Variant(false), new Variant(true), new Variant(true), new Variant(true)
			});
			Dispatch activeDoc = Dispatch.get(app, "ActiveDocument").toDispatch();
			Dispatch tables = Dispatch.get(activeDoc, "Tables").toDispatch();
			Dispatch table = Dispatch.call(tables, "Item", new Object[] {new Variant(1) }).toDispatch();
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { Integer.valueOf(0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}
			Dispatch cell = Dispatch.call(table,"Cell",new Object[]{Integer.valueOf(1),Integer.valueOf(1)}).toDispatch();
			return Dispatch.get(cell,"Width").getFloat();	
	}
	
	
	public static void main(String[] args) throws Exception{
		JacobWordUtil j = new JacobWordUtil();
		j.changeDoc2Image("D:\\project\\java2tk\\code\\WebRoot\\upload_dir\\tiku\\201403", "55b33f664b42cc58170bb874411b24ex", "2");
		j.quit();
	}
}
