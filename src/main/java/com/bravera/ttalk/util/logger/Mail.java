/*
 * Sends one SMTP message over SSL, made of a text part, the named zip from the PTT_LOGS folder and
 * any files queued with addAttachment(). Callers construct it with credentials, then set to, from,
 * subject and body before send(). It passes itself as the Authenticator, so the session logs in
 * with the stored username and password. Host and port are read from AppEngOptionMgr when each
 * instance is created.
 */
package com.bravera.ttalk.util.logger;

import java.util.Date;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.activation.MailcapCommandMap;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import com.bravera.ttalk.util.AppEngOptionMgr;
import com.fenmezo.PocApplication;

public class Mail extends Authenticator {
	private String[] to;
	private String from = "";
	private String subject = "";
	private String body = "";
	private final String smtpHost = AppEngOptionMgr.getInstance().getSMTP_SERVER("host", "smtp.gmail.com");
	private final String smtpPort = AppEngOptionMgr.getInstance().getSMTP_SERVER("port", "465");
	/**
	 * The socket factory connects to the same port as SMTP, so the session uses SSL from its first
	 * byte rather than upgrading later.
	 */
	private final String socketPort = smtpPort;
	private final boolean debug = false;
	private final boolean auth = true;

	private String username = "";
	private String password = "";

	/**
	 * Holds only parts queued by addAttachment(); send() copies them in after the zip.
	 */
	private final Multipart attachments;

	public Mail() {
		attachments = new MimeMultipart();
		// This changes the process-wide default command map, so the text/x-vCalendar handler
		// applies to every mail session in the app.
		final MailcapCommandMap commap = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
		commap.addMailcap("text/x-vCalendar;; x-java-content-handler=com.sun.mail.handlers.text_plain");
		CommandMap.setDefaultCommandMap(commap);
	}

	public Mail(String username, String password) {
		// Chaining to this() makes sure attachments and the command map are set up before the
		// credentials are stored.
		this();
		this.username = username;
		this.password = password;
	}

	public boolean send(String zipFileName) throws MessagingException {
		boolean status = false;
		Properties props = new Properties();
		props.put("mail.smtp.host", smtpHost);
		if (debug) {
			props.put("mail.debug", "true");
		}
		if (auth) {
			props.put("mail.smtp.auth", "true");
		}
		props.put("mail.smtp.port", smtpPort);
		props.put("mail.smtp.socketFactory.port", socketPort);
		// With fallback off, a failed SSL connection is not retried as a plain socket.
		props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
		props.put("mail.smtp.socketFactory.fallback", "false");

		// to starts as null and its length is read here, so setTo() must be called first; any
		// empty field makes send() return false without contacting the server.
		if (!username.equals("") && !password.equals("") && to.length > 0 && !from.equals("") && !subject.equals("") && !body.equals("")) {

			Session s = Session.getInstance(props, this);
			MimeMessage message = new MimeMessage(s);
			InternetAddress addressFrom = new InternetAddress(from);
			message.setFrom(addressFrom);
			InternetAddress[] addressTo = new InternetAddress[to.length];
			for (int i = 0; i < to.length; i++) {
				addressTo[i] = new InternetAddress(to[i]);
			}
			message.addRecipients(Message.RecipientType.TO, addressTo);
			message.setSubject(subject);
			message.setSentDate(new Date());

			// setup message body
			BodyPart messageBodyPart = new MimeBodyPart();
			messageBodyPart.setText(body);

			// Put parts in message
			Multipart multiPart = new MimeMultipart();
			multiPart.addBodyPart(messageBodyPart);

			// Part two is attachment
			messageBodyPart = new MimeBodyPart();
			// The PTT_LOGS folder under the app's files directory, where the zip is written.
			String AFILEPATH = PocApplication.applicationContext.getFilesDir().getAbsolutePath() + "/PTT_LOGS/" + zipFileName;
			// FileDataSource reads the zip only when the message is written out, so a missing file
			// shows up as an exception from sending, not here.
			FileDataSource source = new FileDataSource(AFILEPATH);
			messageBodyPart.setDataHandler(new DataHandler(source));
			// The attachment is shown under the bare zip name, without the folder path.
			messageBodyPart.setFileName(zipFileName);

			multiPart.addBodyPart(messageBodyPart);

			for (int i = 0; i < attachments.getCount(); i++) {
				multiPart.addBodyPart(attachments.getBodyPart(i));
			}

			// Put parts in message
			message.setContent(multiPart);

			// send the mail!
			Transport transport = s.getTransport("smtp");
			// connect() takes host, port and credentials from the session properties and this
			// Authenticator.
			transport.connect();
			try {
				transport.sendMessage(message, message.getAllRecipients());
			} finally {
				// The transport is closed even when sendMessage() throws, and the exception then
				// propagates to the caller.
				transport.close();
			}
			// true is returned only after sendMessage() completes without an exception.
			status = true;
		}
		return status;
	}

	/**
	 * Unlike the zip in send(), this uses the full given path as the attachment's display name.
	 */
	public void addAttachment(String filename) throws MessagingException {
		BodyPart messageBodyPart = new MimeBodyPart();
		FileDataSource source = new FileDataSource(filename);
		messageBodyPart.setDataHandler(new DataHandler(source));
		messageBodyPart.setFileName(filename);

		attachments.addBodyPart(messageBodyPart);
	}

	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		// The session calls this during connect() when mail.smtp.auth is true.
		return new PasswordAuthentication(username, password);
	}

	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * @return the from
	 */
	public String getFrom() {
		return from;
	}

	/**
	 * @param from
	 *            the from to set
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject
	 *            the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * @return the to
	 */
	public String[] getTo() {
		return to;
	}

	/**
	 * @param to
	 *            the to to set
	 */
	public void setTo(String[] to) {
		// The array itself is stored; send() builds one address from each entry.
		this.to = to;
	}
}
