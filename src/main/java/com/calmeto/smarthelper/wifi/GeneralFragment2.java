/*
 * Builds AT command strings from user input, sends them to a device over a Modbus TCP connection
 * and shows the device's reply. The host activity supplies the ModbusTCPService in onAttach.
 * Clicks arrive through onViewClicked, which routes the send button to spliceCommand in list mode
 * or moreCommand in custom mode, and both end in write. write sends the text plus CRLF on a worker
 * thread and then calls read, which polls the receive stream on further threads, retrying while
 * nothing has arrived, and passes the reply to handler, which puts it in resultText. The fields
 * commandType, isDefault and inATCommandNum hold the user's current choices and are read at send
 * time.
 */
package com.calmeto.smarthelper.wifi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.utils.MyUtil;
import com.calmeto.smarthelper.utils.ThreadUtils;
import com.calmeto.wifi.service.ModbusTCPService;
import com.lxj.xpopup.XPopup;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GeneralFragment2 extends BaseMvpFragment {


    @BindView(R.id.rg_select_instruction)
    RadioGroup rgSelectInstruction;
    @BindView(R.id.default_instruction)
    RadioButton defaultInstruction;
    @BindView(R.id.more_instructions)
    RadioButton moreInstructions;
    @BindView(R.id.cl_command_panel)
    ConstraintLayout clCommandPanel;
    @BindView(R.id.tv_at_instruction)
    TextView tvAtInstruction;
    @BindView(R.id.et_instruction)
    EditText etInstruction;
    @BindView(R.id.tv_instruction_type)
    TextView tvInstructionType;
    @BindView(R.id.rg_instruction_type)
    RadioGroup rgInstructionType;
    @BindView(R.id.rb_read)
    RadioButton rbRead;
    @BindView(R.id.rb_write)
    RadioButton rbWrite;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.et_write_content)
    EditText etWriteContent;
    @BindView(R.id.tv_issue_instruction)
    TextView tvIssueInstruction;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.copy)
    ImageView copy;

    private boolean commandType = true;     // 默认式 ，读，true 写，false
    /**
     * True while the command is picked from the popup list (the default radio button), false when
     * the user types the command name; setInterfaceDisplay and the send button branch on it.
     */
    private boolean isDefault = true;
    /**
     * Position picked in the popup list, passed to inATCommand.getCommon; -1 means nothing is
     * picked, which spliceCommand rejects.
     */
    private int inATCommandNum = -1;
    /**
     * Used only in custom mode: the typed name fills %s, so "HWVER" becomes "AT+HWVER?".
     */
    private String readFormat = "AT+%s?";
    /**
     * Custom-mode write template: name "UART" and value "9600,8,1,0" give "AT+UART=9600,8,1,0".
     */
    private String writeFormat = "AT+%s=%s";

    /**
     * Number of empty reads since the last send; write resets it to 0, and read stops retrying
     * once it passes 10.
     */
    private int readCount = 0;

    /**
     * Running total kept by the recursive getKeyCount; it must be set to 0 before each count, as
     * spliceCommand does, or the previous count is added in.
     */
    private int counter = 0;
    /**
     * Set while read is taking bytes from the receive stream; a read started meanwhile returns
     * without doing anything.
     */
    private boolean isRead;

    private ModbusTCPService modbusTCPService;


    /**
     * Carries replies from the reader threads to the thread whose Looper this Handler was built
     * on; message 1 holds the reply text. The null check covers a reply that arrives after unbind
     * has cleared the view fields.
     */
    Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (resultText != null) {
                        resultText.setText(msg.obj.toString());
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * The fixed command list. index matches the picker position through getCommon. Level 1 is read
     * only (one is the read form), 2 is write only (one is the write template), 3 is both (one
     * reads, two is the write template). Each %s in a template takes one comma-separated value.
     */
    public enum inATCommand {
        DTUPN(0, 1, "AT+DTUPN?"),
        HWVER(1, 1, "AT+HWVER?"),
        RESET(2, 2, "AT+RESET=%s"),
        ENCLDSRV1(3, 3,"AT+ENCLDSRV1?", "AT+ENCLDSRV1=%s"),
        UART(4, 3, "AT+UART?", "AT+UART=%s,%s,%s,%s"),
        HTBT(5, 1, "AT+HTBT?"),
        CLDSRVHOST1(6, 3, "AT+CLDSRVHOST1?", "AT+CLDSRVHOST1=%s,%s,%s");

        private final int index;
        private final int level;
        private final String one;
        private final String two;

        inATCommand(int index, int level, String one) {
            this.index = index;
            this.level = level;
            this.one = one;
            this.two = "";
        }

        inATCommand(int index, int level, String one, String two) {
            this.index = index;
            this.level = level;
            this.one = one;
            this.two = two;
        }

        public int getIndex() {
            return index;
        }

        public int getLevel() {
            return level;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        /**
         * Maps a list position to its constant; any position outside 0 to 6 gives null, which
         * spliceCommand treats as nothing to send. This switch must stay in step with both the
         * index values and the order of R.array.dtu_command_set.
         */
        public static inATCommand getCommon(int num) {
            inATCommand command;
            switch (num) {
                case 0:
                    command = DTUPN;
                    break;
                case 1:
                    command = HWVER;
                    break;
                case 2:
                    command = RESET;
                    break;
                case 3:
                    command = ENCLDSRV1;
                    break;
                case 4:
                    command = UART;
                    break;
                case 5:
                    command = HTBT;
                    break;
                case 6:
                    command = CLDSRVHOST1;
                    break;
                default:
                    command = null;
                    break;
            }
            return command;
        }
    }


    @Override
    public void onDataBack(int code, Object... args) {

    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_able_general;
    }

    @Override
    public void setUpView() {

    }

    @Override
    public void setUpData() {

    }

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be WifiSettingActivity; any other host throws
        // ClassCastException here. The service is taken before super.onAttach runs.
        modbusTCPService = ((WifiSettingActivity) context).getService();
        super.onAttach(context);
    }

    @OnClick({R.id.copy, R.id.default_instruction, R.id.more_instructions, R.id.rb_read, R.id.rb_write, R.id.et_instruction, R.id.et_write_content, R.id.tv_issue_instruction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // When MyUtil.isFastClick reports a tap too soon after the last one, the copy is
                // skipped.
                if (MyUtil.isFastClick()) {
                    return;
                }
                MyUtil.copyToClipboard(getActivity(), getContent(resultText));
                break;
            case R.id.default_instruction:  // 默认指令
                isDefault = true;
                setInterfaceDisplay(false);
                break;
            case R.id.more_instructions:    // 更多指令
                isDefault = false;
                setInterfaceDisplay(true);
                break;
            case R.id.et_instruction:       // 指令代码
                // Only list mode opens the popup; in custom mode the field is edited by typing.
                // The popup's item position becomes inATCommandNum and its text is shown in the
                // field.
                if (isDefault) {
                    new XPopup.Builder(getContext())
                            .atView(view)
                            .asAttachList(getResources().getStringArray(R.array.dtu_command_set), new int[]{},
                                    (position, text) -> {
                                        inATCommandNum = position;
                                        etInstruction.setText(text);
                                    })
                            .show();
                }
                break;
            case R.id.rb_read:
                // Read hides the value field and write shows it, through setWriteTv.
                commandType = true;
                setWriteTv();
                break;
            case R.id.rb_write:
                commandType = false;
                setWriteTv();
                break;
            case R.id.et_write_content:
                break;
            case R.id.tv_issue_instruction: // 下发指令
                if (isDefault) {
                    spliceCommand();
                } else {
                    moreCommand();
                }
                break;
        }
    }

    private void setInterfaceDisplay(boolean isCustom) {
        // Switching modes clears the field and the picked list entry, so a list entry is not sent
        // as custom text, or the other way round, and list mode asks for a pick again.
        etInstruction.setText("");
        inATCommandNum = -1;
        // In list mode the field takes no focus or cursor, so it cannot be typed into and its text
        // comes only from the popup.
        etInstruction.setCursorVisible(isCustom);
        etInstruction.setFocusable(isCustom);
        etInstruction.setTextIsSelectable(isCustom);
        etInstruction.setHint(isCustom ? R.string.please_enter_the_command_code : R.string.please_select);
        if (!isCustom) {
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its own
            // size first; without them the arrow would not appear.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_pull_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // 添加图片
            etInstruction.setCompoundDrawables(null, null, drawable, null);
        } else {
            etInstruction.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Read sends no value, so the value label and field are hidden while commandType is true.
     */
    private void setWriteTv() {
        tvWrite.setVisibility(commandType ? View.GONE : View.VISIBLE);
        etWriteContent.setVisibility(commandType ? View.GONE : View.VISIBLE);
    }


    // 默认指令下发
    private void spliceCommand() {
        // Checks run in order: a pick is needed, and write mode needs a non-empty value, before
        // the command's level is consulted.
        if (inATCommandNum == -1 && isDefault) {
            showToast(getString(R.string.please_select));
            return;
        }
        if (!commandType && etWriteContent.getText().toString().trim().isEmpty()) {
            showToast(getString(R.string.please_enter_the_command_content));
            return;
        }
        inATCommand command = inATCommand.getCommon(inATCommandNum);
        if (command == null) {
            return;
        }
        String finalCommand = "";
        switch (command.level) {
            case 1: // 只读
                if (commandType) {
                    finalCommand = command.one; // 读
                } else {
                    showToast(getString(R.string.command_does_not_support_this_type));  // 此指令不支持该类型
                    return;
                }
                break;
            case 2: // 只写
                if (commandType) {
                    showToast(getString(R.string.command_does_not_support_this_type));
                    return;
                } else {
                    // counter is reset because getKeyCount adds to it. For RESET, "AT+RESET=%s"
                    // has one %, so the value "1" passes the check and gives "AT+RESET=1".
                    counter = 0;
                    finalCommand = command.one;
                    String trim = etWriteContent.getText().toString().trim();
                    String[] spilt = trim.split(",");
                    int keyCount = getKeyCount(finalCommand, "%");
                    if (spilt.length < keyCount) {
                        showToast(getString(R.string.parameter_missing));
                        return;
                    }
                    // The first pass fills every %s from the split values, and String.format
                    // ignores any extra values.
                    for (int i = 0; i < spilt.length; i++) {
                        finalCommand = String.format(finalCommand, (Object[]) spilt);
                    }
                }
                break;
            case 3:
                if (commandType) {
                    finalCommand = command.one; // 读
                } else {
                    counter = 0;
                    finalCommand = command.two; // 写
                    String trim = etWriteContent.getText().toString().trim();
                    String[] spilt = trim.split(",");
                    // Example: a UART write with "9600,8,1,0" counts 4 placeholders in
                    // "AT+UART=%s,%s,%s,%s", splits into 4 values and sends "AT+UART=9600,8,1,0";
                    // "9600,8" gives 2 < 4 and is refused as missing parameters.
                    int keyCount = getKeyCount(finalCommand, "%");
                    if (spilt.length < keyCount) {
                        showToast(getString(R.string.parameter_missing));
                        return;
                    }
                    for (int i = 0; i < spilt.length; i++) {
                        finalCommand = String.format(finalCommand, (Object[]) spilt);
                    }
                }
                break;
        }
        write(finalCommand);
    }

    // 自定义指令
    private void customCommand() {
        // Passes when either field has text and either contains "AT+"; the two trimmed texts are
        // then joined with nothing between them and sent as typed.
        if ("".equals(etInstruction.getText().toString().trim()) && "".equals(etWriteContent.getText().toString().trim())) {
            showToast(getString(R.string.please_enter_the_command_code));
            return;
        } else if (!etInstruction.getText().toString().contains("AT+") && !etWriteContent.getText().toString().contains("AT+")) {
            showToast(getString(R.string.please_enter_the_correct_at_command));
            return;
        }
        String command;
        command = etInstruction.getText().toString().trim() + etWriteContent.getText().toString().trim();
        write(command);
    }

    // 更多指令
    private void moreCommand() {
        // Custom mode: the typed name goes into readFormat or writeFormat, so the user types it
        // without the AT+ prefix; write mode also needs a value.
        if (commandType) {
            String trim = etInstruction.getText().toString().trim();
            if ("".equals(trim)) {
                showToast(getString(R.string.please_enter_the_command_content));
                return;
            }
            write(String.format(readFormat, trim));
        } else {
            String comm = etInstruction.getText().toString().trim();
            String param = etWriteContent.getText().toString().trim();
            if ("".equals(comm)) {
                showToast(getString(R.string.please_enter_the_command_code));
                return;
            }
            if ("".equals(param)) {
                showToast(getString(R.string.please_enter_the_command_content));
                return;
            }
            write(String.format(writeFormat, comm, param));
        }
    }

    /**
     * Counts occurrences of key by cutting the string after each match and recursing; the count
     * lives in the counter field, so the recursive call's return value is not needed. Example:
     * "AT+UART=%s,%s,%s,%s" with "%" makes four steps and leaves counter at 4 when it started at
     * 0. A string with no match returns 0 without touching counter.
     */
    private int getKeyCount(String str, String key) {
        if (!str.contains(key)) {
            return 0;
        }
        if (str.contains(key)) {
            counter++;
            String substring = str.substring(str.indexOf(key) + key.length());
            getKeyCount(substring, key);
        }
        return counter;
    }

    private void write(String command) {
        ThreadUtils.startThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The command is sent with a CRLF terminator, encoded by getBytes() in the
                    // platform default charset. The 200 ms wait gives the device time to answer
                    // before read starts polling.
                    modbusTCPService.getCollector().getSendStream().write((command + "\r\n").getBytes());
                    Thread.sleep(200);
                    // Gives this worker thread a message queue before showToast runs on it.
                    // Looper.loop() returns once the queued work is done (quitSafely).
                    Looper.prepare();
                    // readCount is reset here, before read, so each send gets its full set of
                    // retries.
                    readCount = 0;
                    //下发成功
                    showToast(getString(R.string.sen_at_succeed));
                    read();
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                } catch (Exception e) {
                    // An exception thrown after the prepare() above (e.g. getString once the
                    // fragment is detached) leaves a Looper already set on this thread; a detached
                    // fragment shows no toast.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    //下发失败
                    if (isAdded())
                        showToast(getString(R.string.failed));
                    e.printStackTrace();
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }
        });
    }

    private void read() {
        ThreadUtils.startThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Only one read pulls from the stream at a time; the flag is cleared before a
                    // retry starts, so the retry is not turned away.
                    if (isRead == true) {
                        return;
                    }
                    isRead = true;
                    InputStream is = modbusTCPService.getCollector().getReceiveStream();
                    // Reads only what is already buffered: available() sizes the array, so with
                    // nothing buffered the array is empty and the reply is "".
                    byte[] buffer = new byte[is.available()];
                    is.read(buffer);
                    String reply = new String(buffer, StandardCharsets.UTF_8);
                    if (!TextUtils.isEmpty(reply)) {
                        // Line endings become visible \r\n text so they show in resultText.
                        reply = reply.replace("\r\n", "\\r\\n");
                    }
                    isRead = false;
                    // An empty or "------" reply is retried every 200 ms on a new thread while
                    // readCount is at most 10. The check comes before the increment, so counts 0
                    // through 10 give 11 retries, and the twelfth read's reply is posted even if
                    // it is empty.
                    if (("------".equals(reply) || "".equals(reply)) && readCount <= 10) {
                        try {
                            readCount++;
                            Thread.sleep(200);
                            read();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other reply, or the last one after the retries run out, goes to
                        // handler as message 1.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = reply;
                        handler.sendMessage(message);
                    }
                } catch (IOException e) {
                    isRead = false;
                    e.printStackTrace();
                }
            }
        });

    }

}
