/*
 * Builds AT command strings, sends them to a connected BLE device, and shows the device's text
 * replies. In default mode the user picks a command from a popup list. The list position selects
 * an inATCommand constant, and spliceCommand fills that constant's template with comma-separated
 * parameters. In more mode, moreCommand wraps typed text in readFormat or writeFormat. Both paths
 * end in bleWrite, which writes to the service and characteristic UUIDs taken first from the host
 * activity and then from the AbleDtuData singleton; replies arrive as EventBus String events and
 * land in resultText.
 */
package com.calmeto.smarthelper.ble;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.utils.MyUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.KeyboardUtils;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralFragment extends BaseMvpFragment {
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
    private ScheduledExecutorService scheduledExecutorService;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    private BleDevice bleDevice;
    /**
     * Used by moreCommand with the typed code, e.g. "UART" becomes "AT+UART?".
     */
    private String readFormat = "AT+%s?"; //读命令
    /**
     * Takes the code and then the content, e.g. "UART" and "9600,8,1,0" give "AT+UART=9600,8,1,0".
     */
    private String writeFormat = "AT+%s=%s";//写命令
    private boolean commandType = true;//true = 读命令，false = 写命令
    private boolean isDefault = true; //是否选择的默认指令
    /**
     * Popup position passed to inATCommand.getCommon; -1 means nothing has been chosen yet, and
     * switching modes does not reset it.
     */
    private int inATCommandNum = -1;  //指令位
    /**
     * Shared accumulator for getKeyCount; each caller must zero it before counting or the previous
     * total carries over.
     */
    private int counter = 0; //占位符的个数
    private BleBean data;
    private boolean isRead;
    private int readCount = 0;

    @Override
    public int setLayout() {
        return R.layout.fragment_able_general;
    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

    @Override
    public void setUpView() {

    }

    @Override
    public void setUpData() {
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
    }

    @Override
    public void onDataBack(int method, Object... object) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be a DtuSettingActivity; any other host fails this cast.
        data = ((DtuSettingActivity) context).getData();
        rw_uuid_chara = data.rw_uuid_chara;
        rw_uuid_service = data.rw_uuid_service;
        bleDevice = data.bleDevice;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onAttach, so these singleton values replace the ones just
        // read from the activity's data.
        rw_uuid_chara = AbleDtuData.getInstance().getRw_uuid_chara();
        bleDevice = AbleDtuData.getInstance().getBleDevice();
        rw_uuid_service = AbleDtuData.getInstance().getRw_uuid_service();
    }

    @OnClick({R.id.default_instruction, R.id.more_instructions, R.id.et_instruction, R.id.rb_read, R.id.rb_write, R.id.tv_issue_instruction, R.id.copy, R.id.et_write_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.default_instruction:
                isDefault = true;
                setInterfaceDisplay(false);
                break;
            case R.id.more_instructions:
                isDefault = false;
                setInterfaceDisplay(true);
                break;
            // Only in default mode does tapping the field open the command list; in more mode the
            // field takes typed text instead.
            case R.id.et_instruction:
                if (isDefault) {
                    new XPopup.Builder(getContext())
                            .atView(view)
                            .asAttachList(getResources().getStringArray(R.array.dtu_command_set), new int[]{}, (position, text) -> {
                                // The position indexes the dtu_command_set string array, so that
                                // array's order must match the numbering in inATCommand.getCommon.
                                inATCommandNum = position;
                                etInstruction.setText(text);
                            }).show();
                }
                break;
            case R.id.et_write_content:
                break;
            case R.id.rb_read:
                commandType = true;
                setWriteTv();
                break;
            case R.id.rb_write:
                commandType = false;
                setWriteTv();
                break;
            case R.id.tv_issue_instruction:
                if (isDefault) {
                    spliceCommand();
                } else {
                    moreCommand();
                }
                KeyboardUtils.hideSoftInput(tvIssueInstruction);
                break;
            case R.id.copy:
                if (MyUtil.isFastClick()) {
                    return;
                }
                MyUtil.copyToClipboard(getActivity(), getContent(resultText));
                break;
        }
    }

    /**
     * Switches the command field between pick-only (default) and free typing (more). The text is
     * cleared so that a value entered in one mode is not sent in the other.
     */
    private void setInterfaceDisplay(boolean isMore) {
        //清空数据
        etInstruction.setText("");
        etInstruction.setCursorVisible(isMore);
        etInstruction.setFocusable(isMore);
        etInstruction.setTextIsSelectable(isMore);
        etInstruction.setHint(isMore ? R.string.please_enter_the_command_code : R.string.please_select);
        if (!isMore) {
            // setCompoundDrawables draws nothing until the drawable has bounds, so its minimum
            // size is set first.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_pull_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            etInstruction.setCompoundDrawables(null, null, drawable, null);
        } else {
            etInstruction.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The write content label and input are visible only when a write command is selected.
     */
    private void setWriteTv() {
        tvWrite.setVisibility(commandType ? View.GONE : View.VISIBLE);
        etWriteContent.setVisibility(!commandType ? View.VISIBLE : View.GONE);
    }

    private void spliceCommand() {
        String result = "";
        if (inATCommandNum == -1 && isDefault) {
            showToast(getString(R.string.please_select));
            return;
        }
        if (!commandType && etWriteContent.getText().toString().trim().isEmpty()) {
            showToast(getString(R.string.please_enter_the_command_content));
            return;
        }

        // The level decides which directions a command supports: 1 is read only via getOne, 2 is
        // write only with getOne as the template, and 3 reads via getOne and writes via getTwo.
        inATCommand select = inATCommand.getCommon(inATCommandNum);
        if (select == null) {
            return;
        }
        switch (select.getLevel()) {
            case 1:
                if (!commandType) {
                    showToast(getString(R.string.command_does_not_support_this_type));
                    return;
                }
                result = select.getOne();
                break;
            case 2:
                if (commandType) {
                    showToast(getString(R.string.command_does_not_support_this_type));
                    return;
                }
                result = select.getOne();
                // getKeyCount adds into counter, so counter is zeroed before each count.
                counter = 0;
                String[] split = etWriteContent.getText().toString().trim().split(",");
                // String.format throws when a template has more %s than arguments but ignores
                // surplus ones, so only too few parameters are rejected. For RESET, "AT+RESET=%s"
                // with input "1" gives "AT+RESET=1".
                if (split.length < getKeyCount(result, "%")) {
                    showToast(getString(R.string.parameter_missing));
                    return;
                }
                result = String.format(result, split);
                break;
            case 3:
                if (commandType) {
                    result = select.getOne();
                } else {
                    result = select.getTwo();
                    counter = 0;
                    // For UART, "9600,8,1,0" splits into four values, which matches the four %s in
                    // getTwo.
                    String[] split2 = etWriteContent.getText().toString().trim().split(",");
                    if (split2.length < getKeyCount(result, "%")) {
                        showToast(getString(R.string.parameter_missing));
                        return;
                    }
                    result = String.format(result, split2);
                }
                break;
        }
        bleWrite(result.trim());
    }

    private void moreCommand() {
        if (commandType) {
            String read = etInstruction.getText().toString().trim();
            if ("".equals(read)) {
                showToast(getString(R.string.please_enter_the_command_content));
            } else {
                bleWrite(String.format(readFormat, read));
            }
        } else {
            String code = etInstruction.getText().toString().trim();
            String content = etWriteContent.getText().toString().trim();
            if ("".equals(code)) {
                showToast(getString(R.string.please_enter_the_command_code));
            } else if ("".equals(content)) {
                showToast(getString(R.string.please_enter_the_command_content));
            } else {
                bleWrite(String.format(writeFormat, code, content));
            }
        }
    }

    /**
     * Counts occurrences of key by recursing on the text after each match and adding one to the
     * counter field at each level. The answer is read from counter once the recursion unwinds. For
     * "AT+UART=%s,%s,%s,%s" with counter at 0, it recurses four times and returns 4.
     */
    private int getKeyCount(String str, String key) {
        if (!str.contains(key)) return 0;
        if (str.contains(key)) { //如果存在key
            counter++; //计数器加1
            getKeyCount(str.substring(str.indexOf(key) + key.length()), key); //从key之后的位置继续递归，再次查找str中是否存在key
        } else { //如果没有key，返回0，并递归结束
            return 0;
        }
        return counter;
    }

    /**
     * Sends the string's bytes in the platform default charset to the stored device and UUIDs. A
     * successful write resets readCount.
     */
    private void bleWrite(String str) {
        Log.d("onReadSuccess", "bleWrite: " + str);
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                str.getBytes(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        showToast(getString(R.string.sen_at_succeed));
                        Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                        readCount = 0;
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // The callback can arrive after the fragment is detached, and getString
                        // needs an attached context.
                        if (getContext() != null)
                            showToast(getString(R.string.send_no));
                        Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String cb) {
        Log.e(TAG, "onCharacteristicChanged: decode=" + cb);
        // Only strings containing "AT" are shown. Each CR LF pair is replaced by the literal text
        // \r\n, so line ends appear as visible characters in resultText.
        if (cb.contains("AT")) {
            if (isDefault) {
                if (!TextUtils.isEmpty(cb)) {
                    String r = cb.replace("\r\n","\\r\\n");
                    resultText.setText(r);
                }
            } else {
                String r = cb.replace("\r\n","\\r\\n");
                resultText.setText(r);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so replies that arrive while the fragment is paused
        // are never displayed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each constant carries its list position, its level and one or two templates; constants built
     * with one template get an empty two.
     */
    public enum inATCommand {
        DTUPN(0, 1, "AT+DTUPN?"),
        HWVER(1, 1, "AT+HWVER?"),
        RESET(2, 2, "AT+RESET=%s"),
        ENCLDSRV1(3, 3, "AT+ENCLDSRV1?", "AT+ENCLDSRV1=%s"),
        UART(4, 3, "AT+UART?", "AT+UART=%s,%s,%s,%s"),
        HTBT(5, 1, "AT+HTBT?"),
        CLDSRVHOST1(6, 3, "AT+CLDSRVHOST1?", "AT+CLDSRVHOST1=%s,%s,%s");

        public int getIndex() {
            return index;
        }

        private final int index;

        public int getLevel() {
            return level;
        }

        private final int level;

        public String getOne() {
            return one;
        }

        private final String one;

        public String getTwo() {
            return two;
        }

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

        /**
         * Maps a popup position to a constant. Any position outside 0 to 6, including -1, yields
         * null, and spliceCommand then sends nothing.
         */
        public static inATCommand getCommon(int index) {
            switch (index) {
                case 0:
                    return DTUPN;
                case 1:
                    return HWVER;
                case 2:
                    return RESET;
                case 3:
                    return ENCLDSRV1;
                case 4:
                    return UART;
                case 5:
                    return HTBT;
                case 6:
                    return CLDSRVHOST1;
                default:
                    return null;
            }
        }
    }
}
