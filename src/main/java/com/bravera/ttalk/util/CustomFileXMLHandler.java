/*
 * Reads settings from a config XML as a SAX handler and writes single tag values back into a
 * config file. startElement opens a fresh buffer and raises the flag for a tracked tag, characters
 * appends text to every buffer whose flag is up, and endElement lowers the flag and hands the
 * collected text to GlobalSettingsAgent. The email and auto-log-publish values are applied only
 * when DroidApiManager's stored and current version numbers differ. The static writeToXmlFile
 * edits the first element with a given tag in one of two allowed files, using DOM, and rewrites
 * the whole file.
 */
package com.bravera.ttalk.util;

import com.fenmezo.platform.DroidApiManager;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CustomFileXMLHandler extends DefaultHandler {

    /**
     * Tag names are matched against localName ignoring case, so "AUTO_LOG_PUBLISH_EMAIL_ID" also
     * matches.
     */
    public static final String TAG_EMAIL_ID = "auto_log_publish_email_id";
    public static final String TAG_EMAIL_PASSWD = "auto_log_publish_email_passwd";
    /**
     * writeToXmlFile accepts only these two names, exactly as written and without a path or other
     * prefix.
     */
    public static final String CUSTOM_FENMEZO_CONFIG = "kn_up_custom_fenmezo.xml";// Custom config file
    public static final String CUSTOM_CONFIG = "kn_up_custom.xml" ;//Custom config file

    /**
     * Each flag is true only between the start and end tag of its element, and characters uses it
     * to decide which buffer receives text.
     */
    private boolean inMosScoreTesting = false;
    private boolean inEmailId = false;
    private boolean inEmailPasswd = false;
    private  boolean inAutoLogPublishState = false;
    @SuppressWarnings("unused")
    private final boolean reserved1 = false;
    @SuppressWarnings("unused")
    private final boolean reserved2 = false;
    @SuppressWarnings("unused")
    private final boolean reserved3 = false;
    @SuppressWarnings("unused")
    private final boolean reserved4 = false;
    @SuppressWarnings("unused")
    private final boolean reserved5 = false;
    private boolean inEngPwd = false;

    /**
     * Each buffer is replaced by a new empty StringBuilder at every start tag, so text from an
     * earlier element with the same tag is dropped.
     */
    private StringBuilder mosScoreBuffer = null;
    private StringBuilder emailIdBuffer = null;
    private StringBuilder emailPasswdBuffer = null;
    private StringBuilder autoLogPublishStateBuffer = null;
    @SuppressWarnings("unused")
    private final StringBuilder unusedBuffer1 = null;
    @SuppressWarnings("unused")
    private final StringBuilder unusedBuffer2 = null;
    @SuppressWarnings("unused")
    private final StringBuilder unusedBuffer3 = null;
    @SuppressWarnings("unused")
    private final StringBuilder unusedBuffer4 = null;
    @SuppressWarnings("unused")
    private final StringBuilder unusedBuffer5 = null;
    private StringBuilder engPwdBuffer = null;

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        try {
            // The checks are independent, so if tracked elements were nested, text would go into
            // every open buffer.
            if (inMosScoreTesting && mosScoreBuffer != null) {
                mosScoreBuffer.append(ch, start, length);
            }
            if(inEmailId && emailIdBuffer != null){
                emailIdBuffer.append(ch, start, length) ;
            }
            if(inEmailPasswd && emailPasswdBuffer != null){
                emailPasswdBuffer.append(ch, start, length) ;
            }
            if(inAutoLogPublishState && autoLogPublishStateBuffer != null){
                autoLogPublishStateBuffer.append(ch, start, length) ;
            }
            if (inEngPwd && engPwdBuffer != null) {
                engPwdBuffer.append(ch, start, length);
            }
        } catch (Exception e) {
            Logger.d(CustomFileXMLHandler.class.getName(), e);
        }

    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        try {
            if (localName.equalsIgnoreCase("mos-score-testing")) {
                // The flag is cleared before parsing, so the element is closed even when the parse
                // fails.
                inMosScoreTesting = false;
                // Integer.parseInt does not trim, so text "3" gives 3, but " 3 " or "" throws
                // NumberFormatException, which the catch below logs, and the setting is not
                // applied.
                int value = Integer.parseInt(mosScoreBuffer.toString());
                Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Value = " + value);
                Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Tag name = " + localName);
                GlobalSettingsAgent.getSingletonObject().setMetricoTestSupportState(value);
            }
            if(localName.equalsIgnoreCase(TAG_EMAIL_ID)){
                inEmailId = false;
                // Applied only when the two version numbers differ; when they are equal the file
                // value is logged as ignored and the current setting stays.
                if(DroidApiManager.getInstance().getStoredVersionNumber() != DroidApiManager.getInstance().getVersionNumber()){
                    GlobalSettingsAgent.getSingletonObject().setEMAIL_ID(emailIdBuffer.toString());
                    Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Value = " + emailIdBuffer.toString());
                }else {
                    Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> " +
                            "Ignoring "+TAG_EMAIL_ID+" tag Stored and Current version code are same");
                }
                Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Tag name = " + localName);
            }
            if(localName.equalsIgnoreCase(TAG_EMAIL_PASSWD)){
                inEmailPasswd= false;
                // The password follows the same version rule as the email id, but its value is not
                // logged.
                if(DroidApiManager.getInstance().getStoredVersionNumber() != DroidApiManager.getInstance().getVersionNumber()){
                    GlobalSettingsAgent.getSingletonObject().setEMAIL_PASSWD(emailPasswdBuffer.toString());
                }else {
                    Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> " +
                            "Ignoring "+TAG_EMAIL_PASSWD+" tag Stored and Current version code are same");
                }
                Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Tag name = " + localName);
            }
            if(localName.equalsIgnoreCase("auto-log-publish-state")){
                inAutoLogPublishState = false;
                Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Value = " + autoLogPublishStateBuffer.toString());
                if(DroidApiManager.getInstance().getStoredVersionNumber() != DroidApiManager.getInstance().getVersionNumber()){
                    // The state is passed on as the raw string and is not parsed here.
                    GlobalSettingsAgent.getSingletonObject().setAutoLogPublisherState(autoLogPublishStateBuffer.toString());
                    Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Value = " + autoLogPublishStateBuffer.toString());
                }else {
                    Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> " +
                            "Ignoring auto-log-publish-state tag Stored and Current version code are same");
                }
                Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Tag name = " + localName);
            }
            if (localName.equalsIgnoreCase("poc-eng-pwd")){
                inEngPwd = false;
                // Parsed like mos-score-testing, so non-numeric text is logged and setEngPwd is
                // not called.
                int engPwd = Integer.parseInt(engPwdBuffer.toString());
                Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Value = " + engPwd);
                Logger.d(CustomFileXMLHandler.class.getName(), "endElement() >> Tag name = " + localName);
                GlobalSettingsAgent.getSingletonObject().setEngPwd(engPwd);
            }
        } catch (NumberFormatException e) {
            Logger.d(CustomFileXMLHandler.class.getName(), e);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        try {
            // localName is filled in by SAX parsers when namespace processing is on; with it off,
            // localName can be empty and no tag would match.
            if (localName.equalsIgnoreCase("mos-score-testing")) {
                Logger.d(CustomFileXMLHandler.class.getName(), "----------startElement()--Tag name is: " + localName);
                inMosScoreTesting = true;
                mosScoreBuffer = new StringBuilder();
            }
            if(localName.equalsIgnoreCase(TAG_EMAIL_ID)){
                Logger.d(CustomFileXMLHandler.class.getName(), "----------startElement()--Tag name is: " + localName);
                inEmailId = true;
                emailIdBuffer = new StringBuilder();
            }
            if(localName.equalsIgnoreCase(TAG_EMAIL_PASSWD)){
                Logger.d(CustomFileXMLHandler.class.getName(), "----------startElement()--Tag name is: " + localName);
                inEmailPasswd = true;
                emailPasswdBuffer = new StringBuilder();
            }
            if(localName.equalsIgnoreCase("auto-log-publish-state")){
                Logger.d(CustomFileXMLHandler.class.getName(), "----------startElement()--Tag name is: " + localName);
                inAutoLogPublishState = true;
                autoLogPublishStateBuffer = new StringBuilder();
            }
            if(localName.equalsIgnoreCase("poc-eng-pwd")){
                Logger.d(CustomFileXMLHandler.class.getName(), "----------startElement()--Tag name is: " + localName);
                inEngPwd = true;
                engPwdBuffer = new StringBuilder();
            }
        } catch (Exception e) {
            Logger.d(CustomFileXMLHandler.class.getName(), e);
        }
    }
    /**
     * Replaces the text of the first element named tagName in the chosen file. Any null argument
     * or an unknown file name makes it log and return without touching the file.
     */
    public static void writeToXmlFile(String XmlFileName, String tagName, String value){
        try {
            if(XmlFileName == null || tagName == null || value == null ){
                Logger.d(CustomFileXMLHandler.class.getName(), "writeToXmlFile() >> Aborting without editing xml file; Any of tag values is null");
            }else if (!XmlFileName.equals(CUSTOM_FENMEZO_CONFIG) && !XmlFileName.equals(CUSTOM_CONFIG)){
                Logger.d(CustomFileXMLHandler.class.getName(), "writeToXmlFile() >>Aborting! File name does not" +
                        " match with known config files name to this function.\n" +
                        " Add new file name in this function if required.\n Or Check file name extention if" +
                        " present remove file extention");
            }
            else {
                Logger.d(CustomFileXMLHandler.class.getName(), "writeToXmlFile() >> File "+XmlFileName+"would be modified with new value for tag "+tagName) ;
                //Update existing file
                String xmlFilePath = DroidApiManager.getInstance().getStoragePath() + XmlFileName;
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder documentBuilder = dbFactory.newDocumentBuilder();
                Document document = documentBuilder.parse(new File(xmlFilePath));
                // setTextContent replaces all children of that element with one text node. If no
                // such element exists, item(0) is null, and the resulting exception is caught by
                // the last catch before anything is written.
                document.getElementsByTagName(tagName).item(0).setTextContent(value);
            /*update xml file*/
                TransformerFactory transformerFactory  = TransformerFactory.newInstance();
                Transformer transformer = transformerFactory.newTransformer();
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                DOMSource source = new DOMSource(document);
                // Output goes back to the same file that was read, so the whole re-indented
                // document overwrites it.
                StreamResult result = new StreamResult(new File(xmlFilePath));
                transformer.transform(source, result);
                Logger.d(CustomFileXMLHandler.class.getName(), "writeToXmlFile() >> XML File "+XmlFileName+" updated successfully");
            }
        } catch (ParserConfigurationException e) {
            Logger.e(CustomFileXMLHandler.class.getName(), "Error!", e);
            e.printStackTrace();
        } catch (TransformerException e) {
            Logger.e(CustomFileXMLHandler.class.getName(), "Error!", e);
            e.printStackTrace();
        } catch (IOException e) {
            Logger.e(CustomFileXMLHandler.class.getName(), "Error!", e);
            e.printStackTrace();
        } catch (SAXException e) {
            Logger.e(CustomFileXMLHandler.class.getName(), "Error!", e);
            e.printStackTrace();
        } catch (Exception e){
            Logger.e(CustomFileXMLHandler.class.getName(), "Error!", e);
            e.printStackTrace();
        }

    }
}
