/*
 * Updates or adds a soft entry in the XML file APK/oldSoftVersion.xml under external storage.
 * editSoftVersion first parses the file. It then calls selectSingleNode to find a soft element
 * whose name child equals the metric's label. If one is found, it rewrites that entry's version;
 * if not, it appends a new soft entry. Finally it calls saveXml to write the whole document back
 * over the same path. All three methods are static and keep no state, and checked failures are
 * printed with printStackTrace rather than rethrown, so callers get no sign that the file was left
 * unchanged.
 */
package com.wellelor.dadatruck.beans;

import android.os.Environment;

import com.wellelor.dadatruck.db.MetricBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 内容：修改oldSoftVersion.xml改变文件内容
 */
public class DomEditVersion {
	public static void editSoftVersion(MetricBean metricBean) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			try {
				// 忽略元素内容中的空白
				factory.setIgnoringElementContentWhitespace(true);
				DocumentBuilder builder = factory.newDocumentBuilder();
				// The file must already exist and parse. If it is missing or malformed, the
				// IOException or SAXException is caught below and nothing is written.
				Document document = builder
						.parse(new File(Environment.getExternalStorageDirectory() + "/APK/oldSoftVersion.xml"));
				Element root = document.getDocumentElement();
				// Matches only if the document element is named root. The label goes inside single
				// quotes, so a label containing a quote yields an expression that fails to parse.
				// In that case selectSingleNode returns null and a new entry is appended.
				Element rss1 = (Element) selectSingleNode("/root/soft[name='" + metricBean.getLabel() + "']", root);
				if (rss1 != null) {
					NodeList items = rss1.getElementsByTagName("version");
					// Only the first version child is changed. If the matched entry has none,
					// item(0) is null and setTextContent throws NullPointerException; the outer
					// catch prints it and the file is not saved.
					Element item = (Element) items.item(0);
					item.setTextContent(String.valueOf(metricBean.getRatio()));
				} else {
					Element soft = document.createElement("soft");
					// getRank, getRatio and getUnit all go through String.valueOf, so each is
					// stored as its string form whatever its type.
					soft.setAttribute("id", String.valueOf(metricBean.getRank()));
					Element name = document.createElement("name");
					name.setTextContent(metricBean.getLabel());
					soft.appendChild(name);
					Element ver = document.createElement("version");
					ver.setTextContent(String.valueOf(metricBean.getRatio()));
					soft.appendChild(ver);
					Element url = document.createElement("url");
					url.setTextContent(String.valueOf(metricBean.getUnit()));
					soft.appendChild(url);
					root.appendChild(soft);
				}

				DomEditVersion.saveXml(Environment.getExternalStorageDirectory() + "/APK/oldSoftVersion.xml", document);
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public static Node selectSingleNode(String express, Object source) {
		Node result = null;
		XPathFactory xpathFactory = XPathFactory.newInstance();
		// 创建一个XPath.
		XPath xpath = xpathFactory.newXPath();
		try {
			// 利用xpath的解析表达式解析xml文档树.
			result = (Node) xpath.evaluate(express, source, XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void saveXml(String fileName, Document doc) {
		TransformerFactory tff = TransformerFactory.newInstance();
		try {
			Transformer tf = tff.newTransformer();
			// Writes indented output and replaces the whole file, not just the changed entry.
			tf.setOutputProperty(OutputKeys.INDENT, "yes");

			DOMSource domSource = new DOMSource();
			domSource.setNode(doc);
			StreamResult streamResult = new StreamResult();
			streamResult.setOutputStream(new FileOutputStream(fileName));
			tf.transform(domSource, streamResult);
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
		
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		}
	}
}
