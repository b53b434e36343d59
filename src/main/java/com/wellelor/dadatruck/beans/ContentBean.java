/*
 * Holds one content item: id, mode, visit count, score, title, body text, audio link, content
 * link, an update time as a long, audio progress, source and creation time. Members are plain
 * getters and setters, plus a toString that lists every field.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

/**
 * 内容：content内容
 */
public class ContentBean implements Serializable {

    /**
     * Id, Mode, VisitQty and Score are primitive ints, so unset values read as 0, not null.
     */
    private int Id;
    
    /*模式*/
    private int Mode;
    
    //访问量
    private int VisitQty;
    
    //分数
    private int Score;
    
    //标题
    private String Title;
    
    //主要内容
    private String Contents;
    
    //音频链接
    private String AudioUrl;
    
    //具体内容链接
    private String Url;

    //更改时间
    private long Update_time;

    /**
     * Audio progress is kept as a string. Nothing here checks it or converts it to a position.
     */
    private String AudioProgress;
	
    private String Source;

    private String CreateTime;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public int getMode() {
        return Mode;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }
    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }
	
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createtime) {
        this.CreateTime = createtime;
    }
	
	public String getSource() {
        return Source;
    }

    public void SetSource(String source) {
        this.Source = source;
    }
	

    public int getVisitQty() {
        return VisitQty;
    }

    public void setVisitQty(int visitQty) {
        this.VisitQty = visitQty;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        this.Score = score;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        this.Contents = contents;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.AudioUrl = audioUrl;
    }


    /**
     * Update time is a long while CreateTime is a string, so the two cannot be compared without
     * converting one.
     */
    public long getUpdate_time() {
        return Update_time;
    }

    public void setUpdate_time(long update_time) {
        this.Update_time = update_time;
    }

    public String getAudioProgress() {
        return AudioProgress;
    }

    public void setAudioProgress(String audioProgress) {
        this.AudioProgress = audioProgress;
    }

    /**
     * Concatenates every field in declaration order, including the full Contents text, so the
     * result can be as long as the body itself. Unset string fields print as "null".
     */
    @Override
	public String toString() {
		return "ContentBean [Id=" + Id + ", Mode=" + Mode + ", VisitQty=" + VisitQty + ", Score=" + Score + ", Title="
				+ Title + ", Contents=" + Contents + ", AudioUrl=" + AudioUrl + ", Url=" + Url + ", Update_time="
				+ Update_time + ", AudioProgress=" + AudioProgress + ", Source=" + Source +", CreateTime=" + CreateTime+ "]";
	}
}
