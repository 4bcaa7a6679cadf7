/*
 * Mutable holder of a nullable Long id and three strings, title, content and time, moved to and
 * from SYSTEM_MESSAGE_BEAN by SystemMessageBeanDao.
 */
package net.talsatix.consignor.bean;

/**
 * The latest system message kept on the device (greenDAO entity of SystemMessageBeanDao).
 */
public class SystemMessageBean {
    /**
     * Null before the first insert; the DAO then writes the new row id here, after which hasKey
     * reports the bean as stored.
     */
    private Long id;
    private String title;
    private String content;
    private String time;

    public SystemMessageBean(Long id, String title, String content, String time) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public SystemMessageBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
