package tags.uploadbar;


import org.junit.Test;

import tags.JspTestSupport;

/**
 * Job 68: the upload tag through each of its renderers, two uploads a page (a plain file, and an
 * image with a file name and image source).
 */
public class UploadJobTest extends JspTestSupport {

	@Test
	public void generalUploadByDefault() throws Exception {
		String sHtml = page("/upload/general.jsp");
		has(sHtml, ">Attach</td>", "<input type='file' name='upload' id='f1' >", "id='hdn_f1'",
				"<input type='file' name='upload' id='i1' >", "id='hdn_i1'");
		has(onLoad(sHtml), "initUpload('f1','uploadBt');", "initUpload('i1','uploadBt');");
	}

	@Test
	public void fileUpload2WhenNotOld() throws Exception {
		String sHtml = page("/upload/file2.jsp");
		has(sHtml, "type='file' name='upload' id='f1' onchange='clFileUpload.startUploading(this);'",
				"name='doc' id='doc_f1'  value=''", "id='i1' onchange='clFileUpload.startUploading(this);'",
				"name='pic' id='pic_i1'  value='a.png'", "id='img_i1' class='imgpreview' src='img/a.png' style='width:100px;height:100px;'");
		has(onLoad(sHtml), "clFileUpload.init('f1',", "clFileUpload.init('i1',null,null,0,null,null,'0','0',null,\"Upload\",'3','false','a.png',false,'pic'");
		// the same handler instance serves i2 after i1: the 100px image size i1's renderer wrote back is gone
		has(sHtml, "id='img_i2' class='imgpreview' src='img/b.png' style='width:30px;height:30px;'");
	}

	@Test
	public void html5Upload() throws Exception {
		String sHtml = page("/upload/html5.jsp");
		has(sHtml, "type='file' name='upload' id='f1' onchange='clHTML5Upload.startUploading(this);'", "(Max:2mb)",
				"name='doc' id='doc_f1'  value=''", "name='pic' id='pic_i1'  value='a.png'",
				"id='preview_i1' class='imgpreview' src='img/a.png' width='100' height='75'");
		String sScript = onLoad(sHtml);
		has(sScript, "clHTML5Upload.init('f1',null,null,2048,", "clHTML5Upload.init('i1',", "'a.png',false,'pic'");
		// two stored attachments and a limit of 3: a row for each and one empty row, their indexes as a JS array
		has(sHtml, "name='att[0].name' id='m[0].name' value='a.pdf'", "name='att[1].index' id='m[1].index' value='2'",
				"name='att[2].index' id='m[2].index' value='3'", "id='m[2]' multiple='true'");
		has(sScript, "clHTML5Upload.init('m',", ",true,false,[1,2],'3');");
		// an empty attachment list gives one empty row; a stored name is URL-encoded in the download link
		has(sHtml, "name='att[0].index' id='e[0].index' value='1'", "id='e[0]' multiple='true'",
				"<a href='get?x=1&uploadFileName=R%26D+plan.pdf&index=1'", ">R&amp;D plan.pdf</a>");
	}

	@Test
	public void swfUpload() throws Exception {
		String sHtml = page("/upload/swf.jsp");
		has(sHtml, "id='f1' >", "id='spanButtonPlaceholder_f1'", "name='doc' id='doc_f1'  value=''",
				"id='preview_i1' src='img/a.png'", "<a href=\"get?f=a\" class=\"txtOverflow\">a.png</a>",
				"name='pic' id='pic_i1'  value='a.png'");
		has(onLoad(sHtml), "initSWFUpload.onLoadSWFUpload('f1',", "initSWFUpload.onLoadSWFUpload('i1',");
	}

	@Test
	public void signatureUpload() throws Exception {
		String sHtml = page("/upload/signature.jsp");
		// no image source: the blank from the global images folder
		has(sHtml, "id='preview_s1' class='previewSignature' src='default/res/images/bSpace.gif'",
				"<input type='file' name='upload' id='s1'", "name='sig' id='sig_s1'  value=''", "id=dvSignature_s1",
				// the signature type wins over isHtml5
				"id='preview_s2' class='previewSignature' src='img/s.png'", "name='sig' id='sig_s2'  value='s.png'");
		has(onLoad(sHtml), "clSignature.init('s1','0','0');clHTML5Upload.init('s1',", "clSignature.init('s2','0','0');clHTML5Upload.init('s2',");
	}
}
