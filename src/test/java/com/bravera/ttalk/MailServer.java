package com.bravera.ttalk;

import com.icegreen.greenmail.util.DummySSLServerSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A mail server on this machine for the app's log mails: GreenMail's SMTP over SSL on a free
 * loopback port, with one account. The JVM's SSL clients trust its certificate.
 */
public class MailServer {
	public final GreenMail mail;

	public MailServer(String address, String password) {
		mail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS).dynamicPort());
		mail.setUser(address, address, password);
		mail.start();
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(((DummySSLServerSocketFactory) DummySSLServerSocketFactory.getDefault()).getKeyStore());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(null, tmf.getTrustManagers(), null);
			SSLContext.setDefault(ssl);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public String port() {
		return String.valueOf(mail.getSmtps().getPort());
	}

	/** Waits (up to the given seconds) for a message to arrive and returns it. */
	public MimeMessage await(int seconds) {
		if (!mail.waitForIncomingEmail(seconds * 1000L, 1)) {
			throw new AssertionError("no mail arrived\nthe app logged: " + AppHost.log());
		}
		return mail.getReceivedMessages()[0];
	}

	public static String body(MimeMessage m) throws Exception {
		return (String) ((Multipart) m.getContent()).getBodyPart(0).getContent();
	}

	/** The message's attachment. */
	public static Part attachment(MimeMessage m) throws Exception {
		return ((Multipart) m.getContent()).getBodyPart(1);
	}

	/** A zip's entries: name to bytes. */
	public static Map<String, byte[]> unzip(InputStream in) throws Exception {
		Map<String, byte[]> entries = new LinkedHashMap<>();
		try (ZipInputStream zip = new ZipInputStream(in)) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				zip.transferTo(b);
				entries.put(e.getName(), b.toByteArray());
			}
		}
		return entries;
	}
}
